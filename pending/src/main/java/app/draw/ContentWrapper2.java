package app.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Draws MenuItem with the captured icon, label, onClick, color and modifier. The int argument is
 * ignored and F(1) is always passed.
 */
public final class ContentWrapper2 implements Function2 {
    public final g2.g_2 theme;
    public final String label;
    public final tc.a_2 onClick;
    public final long color;
    public final Modifier modifier;

    /**
     * The trailing int is not stored, and the icon is kept in the field named theme.
     */
    public ContentWrapper2(g2.g_2 icon, String str, tc.a_2 onClick, long j, Modifier modifier, int i) {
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
        int changed = d1.s_2.F(1);
        VpnScreensKt.MenuItem(this.theme, this.label, this.onClick, this.color, this.modifier, composer, changed);
        return gc.o_2.a;
    }
}
