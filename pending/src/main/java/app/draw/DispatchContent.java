package app.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.billing.state.ApiResult;

import kotlin.jvm.functions.Function2;

/**
 * kind picks the button: 0 is ConnectButton.Content, 1 is PowerButtonScreen.PowerButton, and any
 * other value is PowerButtonKt.PowerButton. All three get the same data, onClick and modifier.
 */
public final class DispatchContent implements Function2 {
    public final int kind;
    public final ApiResult data;
    public final tc.a_2 onClick;
    public final Modifier modifier;
    public final int flags;

    /**
     * flags is the fourth argument and kind the fifth.
     */
    public DispatchContent(ApiResult apiResult, tc.a_2 action, Modifier modifier, int i, int i2) {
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
                // Bit 0 of the stored flags is forced on before F. Worked: flags 6 gives F(7),
                // while flags 1 stays F(1).
                int changed = d1.s_2.F(this.flags | 1);
                ConnectButton.Content(this.data, this.onClick, this.modifier, composer, changed);
                return gc.o_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = d1.s_2.F(this.flags | 1);
                PowerButtonScreen.PowerButton(this.data, this.onClick, this.modifier, composer2, changed2);
                return gc.o_2.a;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed3 = d1.s_2.F(this.flags | 1);
                PowerButtonKt.PowerButton(this.data, this.onClick, this.modifier, composer3, changed3);
                return gc.o_2.a;
        }
    }
}
