package app.ui;

import functions.Action2;

/**
 * Each call returns a new ListItem, built from the captured count and size with false as its third
 * argument.
 */
public final class ListItemFactory implements Action2 {
    public final int itemCount;
    public final int itemSize;

    public ListItemFactory(int itemCount, int itemSize) {
        this.itemCount = itemCount;
        this.itemSize = itemSize;
    }

    @Override
    public final Object invoke() {
        return new ListItem(itemCount, itemSize, false);
    }
}
