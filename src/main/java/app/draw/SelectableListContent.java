/*
 * Replays VpnScreensKt.AppRoutingScreen as a Function2, using thirteen arguments captured at
 * construction, so the routing screen can be recomposed without the caller supplying them again.
 */
package app.draw;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListContent implements Function2 {
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type. It is
     * forwarded as the screen's first argument.
     */
    public final ArrayList items;
    public final Set selected;
    public final String title;
    public final boolean enabled;
    public final List options;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onReset;
    public final Function1 onFocus;
    public final Function1 onLongPress;
    public final Function0 onDismiss;

    /**
     * Arguments are stored in the order in which they are later forwarded; the trailing int is
     * discarded.
     */
    public SelectableListContent(ArrayList arrayList, Set set, String str, boolean z, List list, Function1 callback, Function1 callback2, Function0 onConfirm, Function0 onCancel, Function0 onReset, Function1 callback3, Function1 callback4, Function0 onDismiss, int i) {
        this.items = arrayList;
        this.selected = set;
        this.title = str;
        this.enabled = z;
        this.options = list;
        this.onSelect = callback;
        this.onToggle = callback2;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.onFocus = callback3;
        this.onLongPress = callback4;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // obj must be a Composer. The incoming int is unboxed and ignored, and d1.s_2.F(1) is
        // passed as the changed value instead.
        VpnScreensKt.AppRoutingScreen(this.items, this.selected, this.title, this.enabled, this.options, this.onSelect, this.onToggle, this.onConfirm, this.onCancel, this.onReset, this.onFocus, this.onLongPress, this.onDismiss, (Composer) obj, d1.s_2.F(1));
        return kotlin.Unit.INSTANCE;
    }
}
