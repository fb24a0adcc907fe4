/*
 * Restart body that calls PaywallScreenKt.TwoFlagAction again with the two captured booleans and
 * the action.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Action2;

import kotlin.jvm.functions.Function2;

public final class TwoFlagComposableFunction implements Function2 {
    public final boolean first;
    public final boolean second;
    public final Action2 action;
    public TwoFlagComposableFunction(boolean first, boolean second, Action2 action, int lo) { this.first = first; this.second = second; this.action = action; }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Uses a fixed mask of 1 through updateChangedFlags. The changedArg value is only cast to
        // Number, which throws if it is anything else.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        PaywallScreenKt.TwoFlagAction(first, second, action, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
