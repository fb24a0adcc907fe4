/*
 * Wraps a button composable as a Function2 so that it can be replayed with the state, click action
 * and modifier captured at construction.
 */
package app.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing.state.ConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the button: 0 is ConnectButtonKt.ConnectButton, 1 is PowerButtonScreenKt.PowerButton, and any
 * other value is PowerButtonKt.PowerButton. All three get the same data, onClick and modifier.
 */
public final class DispatchContent implements Function2 {
    public final int kind;
    public final ConnectionState data;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * These are the caller's changed-flag bits, kept so that invoke can re-derive flags without
     * the caller.
     */
    public final int flags;

    /**
     * The parameter order differs from the fields: i becomes flags and the final i2 becomes kind.
     */
    public DispatchContent(ConnectionState apiResult, Function0 action, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.data = apiResult;
        this.onClick = action;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The Composer's int argument is unboxed and dropped. The captured flags with bit
                // 0 ORed in go through updateChangedFlags instead, and all three branches do the
                // same.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ConnectButtonKt.ConnectButton(this.data, this.onClick, this.modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PowerButtonScreenKt.PowerButton(this.data, this.onClick, this.modifier, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PowerButtonKt.PowerButton(this.data, this.onClick, this.modifier, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
