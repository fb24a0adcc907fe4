/*
 * Lets a menu entry be recomposed as a Function2 by replaying VpnScreensKt.MenuItem with the
 * arguments captured at construction.
 */
package app.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws MenuItem with the captured icon, label, onClick, color and modifier. The int argument is
 * ignored and updateChangedFlags(1) is always passed.
 */
public final class MenuItemContent implements Function2 {
    /**
     * Holds the icon despite its name; it is passed as MenuItem's first argument.
     */
    public final ImageVector theme;
    public final String label;
    public final Function0 onClick;
    /**
     * A packed color long that is passed to MenuItem unchanged.
     */
    public final long color;
    public final Modifier modifier;

    /**
     * The trailing int is accepted but not stored.
     */
    public MenuItemContent(ImageVector icon, String str, Function0 onClick, long j, Modifier modifier, int i) {
        this.theme = icon;
        this.label = str;
        this.onClick = onClick;
        this.color = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        VpnScreensKt.MenuItem(this.theme, this.label, this.onClick, this.color, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
