package c0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Forwarding declaration: the Row internals (foundation-layout RowKt, RowScope.weight) under the minified name the
 * calling code calls them by. Java, because both are internal to Kotlin callers.
 */
public final class y1_2 {
    private y1_2() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), remembered in composer. */
    public static androidx.compose.ui.layout.MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The element of RowScope.weight(weight, fill), for c0.g1_2. */
    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
