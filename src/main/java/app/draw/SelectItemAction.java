/*
 * Click callback for one list row: when invoked, it passes the captured AppItem's packageName to
 * onSelect and returns Unit.
 */
package app.draw;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction implements Function0 {
    public final Function1 onSelect;
    public final AppItem item;

    public SelectItemAction(Function1 callback, AppItem appItem) {
        this.onSelect = callback;
        this.item = appItem;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.item.packageName);
        return kotlin.Unit.INSTANCE;
    }
}
