package app.draw;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * Forwards thirteen captured values to AppRoutingScreen in constructor order. The field order in
 * the call must match that function's parameters.
 */
public final class SelectableListContent implements Function2 {
    public final ArrayList items;
    public final Set selected;
    public final String title;
    public final boolean enabled;
    public final List options;
    public final tc.c_2 onSelect;
    public final tc.c_2 onToggle;
    public final tc.a_2 onConfirm;
    public final tc.a_2 onCancel;
    public final tc.a_2 onReset;
    public final tc.c_2 onFocus;
    public final tc.c_2 onLongPress;
    public final tc.a_2 onDismiss;

    /**
     * The trailing int is not stored. callback, callback2, callback3 and callback4 become
     * onSelect, onToggle, onFocus and onLongPress, in that order.
     */
    public SelectableListContent(ArrayList arrayList, Set set, String str, boolean z, List list, tc.c_2 callback, tc.c_2 callback2, tc.a_2 onConfirm, tc.a_2 onCancel, tc.a_2 onReset, tc.c_2 callback3, tc.c_2 callback4, tc.a_2 onDismiss, int i) {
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
        VpnScreensKt.AppRoutingScreen(this.items, this.selected, this.title, this.enabled, this.options, this.onSelect, this.onToggle, this.onConfirm, this.onCancel, this.onReset, this.onFocus, this.onLongPress, this.onDismiss, (Composer) obj, d1.s_2.F(1));
        return gc.o_2.a;
    }
}
