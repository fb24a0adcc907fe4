/*
 * Lays a CoordinatorLayout child out normally, then records its top and left in a lazily created
 * OffsetHelper and shifts the view by its distance from those positions.
 */
package app.ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Field;

import viewcompat.ViewSupport;
import viewoffset.OffsetHelper;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {
    public OffsetHelper viewOffsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        // Let the child be laid out first
        superLayoutChild(coordinatorLayout, child, layoutDirection);

        if (viewOffsetHelper == null) {
            viewOffsetHelper = new OffsetHelper(child);
        }
        // Record the laid-out position of the view
        OffsetHelper helper = viewOffsetHelper;
        View view = (View) helper.view;
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();

        // Move the view back to the recorded position
        OffsetHelper current = viewOffsetHelper;
        View target = (View) current.view;
        // Each offset is the recorded position minus the current one; read right after recording,
        // as here, both come out 0, e.g. top 40 with layoutTop 40 gives 0.
        int topOffset = 0 - (target.getTop() - current.layoutTop);
        Field reflectedField = ViewSupport.reflectedField;
        target.offsetTopAndBottom(topOffset);
        target.offsetLeftAndRight(0 - (target.getLeft() - current.layoutLeft));
        return true;
    }

    /**
     * Overridable hook; by default it delegates to the layout's own child layout.
     */
    public void superLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }
}
