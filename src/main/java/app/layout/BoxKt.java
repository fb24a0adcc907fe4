package app.layout;

import androidx.compose.ui.layout.MeasurePolicy;
import app.modifier.BoxAlignment;

/** A box's measure policy (foundation-layout's BoxKt.maybeCachedBoxMeasurePolicy, which Kotlin outside it cannot call). */
public final class BoxKt {
    private BoxKt() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy boxMeasurePolicy(boolean propagateMinConstraints, BoxAlignment alignment) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.alignment, propagateMinConstraints);
    }
}
