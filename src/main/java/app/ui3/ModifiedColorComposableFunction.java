/*
 * Restart body that calls PaywallScreenKt.ModifiedSurface again with the captured modifier and its
 * container and content colors.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ModifiedColorComposableFunction implements Function2 {
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public ModifiedColorComposableFunction(Modifier modifier, long containerColor, long contentColor, int lo) { this.modifier = modifier; this.containerColor = containerColor; this.contentColor = contentColor; }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask comes from the constant 27655 passed through updateChangedFlags, not from the
        // changedArg received, which is only cast to Number.
        int updated = RecomposeScopeImplKt.updateChangedFlags(27655);
        PaywallScreenKt.ModifiedSurface(modifier, containerColor, contentColor, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
