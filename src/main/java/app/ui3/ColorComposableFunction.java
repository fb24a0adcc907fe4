/*
 * Re-runs PaywallScreenKt.TintedSurface with the stored flags and color each time Compose invokes
 * this two-argument function, so it acts as the restart body for that composable.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ColorComposableFunction implements Function2 {
    public final int flags;
    public final long color;
    public ColorComposableFunction(long color, int flags, int lo) { this.flags = flags; this.color = color; }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is cast to Number and then dropped. A fixed mask of 1 goes
        // through updateChangedFlags instead, and a non-Number argument would throw
        // ClassCastException.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        PaywallScreenKt.TintedSurface(flags, color, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
