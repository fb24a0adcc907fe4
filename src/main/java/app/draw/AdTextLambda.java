/*
 * Stores a flag, two strings and a click function, and on invoke passes them with the composer to
 * VpnScreensKt.SettingRow.
 */
package app.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AdTextLambda implements Function2 {
    public final boolean flag;
    public final String title;
    public final String body;
    public final Function0 onClick;

    /**
     * The trailing int is not stored. The parameter named action2 is a Function0.
     */
    public AdTextLambda(boolean z, String str, String str2, Function0 action2, int i) {
        this.flag = z;
        this.title = str;
        this.body = str2;
        this.onClick = action2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2's flags are ignored, and a mask built from 1 is always passed.
        VpnScreensKt.SettingRow(this.flag, this.title, this.body, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
