/*
 * Holds an item's style, enabled flag and click action, and on invoke passes them with the
 * composer to VpnScreensKt.AppListItem.
 */
package app.draw;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.functions.Action2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AdLabelLambda implements Function2 {
    public final AdLabelStyle styleAttrs;
    public final boolean enabled;
    public final Action2 onClick;

    /**
     * The trailing int is not stored.
     */
    public AdLabelLambda(AdLabelStyle adLabelStyleAttrs0, boolean z, Action2 action2, int i) {
        this.styleAttrs = adLabelStyleAttrs0;
        this.enabled = z;
        this.onClick = action2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2's flags are ignored, and a mask built from 1 is passed instead.
        VpnScreensKt.AppListItem(this.styleAttrs, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
