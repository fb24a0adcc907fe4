package coordinator;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** CoordinatorLayout.Behavior under the name the decompiled ViewOffsetBehavior extends. */
public abstract class LayoutBehavior extends CoordinatorLayout.Behavior<View> {
}
