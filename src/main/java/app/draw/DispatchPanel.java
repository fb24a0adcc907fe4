/*
 * Lets a captured connection state and modifier be redrawn as a Function2, calling either
 * VpnScreensKt.ConnectionHeader or ConnectingAnimation.
 */
package app.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.billing.state.ConnectionState;

import kotlin.jvm.functions.Function2;

public final class DispatchPanel implements Function2 {
    public final int kind;
    public final ConnectionState data;
    public final Modifier modifier;

    /**
     * The third int argument is not stored; only i2 decides the branch.
     */
    public DispatchPanel(ConnectionState apiResult, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.data = apiResult;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 and 1 share the header branch and any other kind draws the connecting
            // animation. The two branches pass different constants to d1.s_2.F.
            case 0:
            case 1:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = d1.s_2.F(49);
                VpnScreensKt.ConnectionHeader(this.data, this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = d1.s_2.F(1);
                VpnScreensKt.ConnectingAnimation(this.data, this.modifier, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
