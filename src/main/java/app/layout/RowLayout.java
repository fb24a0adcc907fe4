package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;

import app.modifier.RowAlignment;

/** A row's measure policy (foundation-layout's rowMeasurePolicy, which Kotlin outside it cannot call). */
public final class RowLayout {
    private RowLayout() {
    }

    /** rowMeasurePolicy(arrangement, alignment, composer, changed). */
    public static RowMeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, RowAlignment alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment.alignment, composer, changed));
    }
}
