/*
 * Renders one row of a lazy app list. For the given index it fetches the AppItem, works out its
 * checked state from the selection flags, and gives AppListItem a remembered SelectItemAction that
 * reports the row's package name to onToggle.
 */
package app.draw;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;


import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ItemListContent implements Function4 {
    public final List items;
    public final boolean selectAll;
    public final Set selected;
    public final boolean multiSelect;
    public final Function1 onToggle;

    public ItemListContent(List items, boolean z, Set selected, boolean z2, Function1 onToggle) {
        this.items = items;
        this.selectAll = z;
        this.selected = selected;
        this.multiSelect = z2;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // If the caller left bits 1–2 or 4–5 unset, the composer is asked and the result is
        // recorded: 4 or 2 for the scope, 32 or 16 for the index.
        if ((changed & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // Composition can be skipped only when the masked bits equal 146. For example, scope
        // unchanged (2), index unchanged (16) and bit 128 set, with bit 0 clear, give exactly 146.
        boolean z = (i & 147) != 146;
        int forceFlag = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(z, forceFlag)) {
            AppItem item = (AppItem) this.items.get(index);
            composerImpl.startReplaceGroup(1973829665);
            Set set = this.selected;
            // With selectAll, a row is checked only if its package is in the set. Otherwise it is
            // checked only when multiSelect is false and the set is empty or contains it; an empty
            // set with both flags false checks every row.
            boolean checked = this.selectAll ? set.contains(item.packageName) : !(this.multiSelect || (!set.isEmpty() && !set.contains(item.packageName)));
            Function1 callback = this.onToggle;
            boolean inputsChanged = composerImpl.changed(callback) | composerImpl.changed(item);
            Object action = composerImpl.rememberedValue();
            // The action is rebuilt when the callback or the item changed, or when the slot holds
            // d1.m_2.b. Otherwise the same Function0 instance is reused.
            if (inputsChanged || action == d1.m_2.b) {
                action = new SelectItemAction(callback, item);
                composerImpl.updateRememberedValue(action);
            }
            VpnScreensKt.AppListItem(item, checked, (Function0) action, composer, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
