package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Forwarding declaration: foundation-layout's Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy, internal to
 * Kotlin callers) under the names the calling code calls it by.
 */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy measurePolicy(boolean propagateMinConstraints, Alignment alignment) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The same policy under the other name the calling code uses (app.ui.SwitchingComposable). */
    public static MeasurePolicy create(boolean propagateMinConstraints, Alignment alignment) {
        return measurePolicy(propagateMinConstraints, alignment);
    }
}
