package lazylayout;

/** A lazy layout's item provider as app.ui.ScreenContentLambda indices 2 to 5 call it (stand-in): key, type, span and offset of an item. */
public interface ItemProvider {
    Object itemKey(int index);

    Object itemType(int index);

    Object itemSpan(int index);

    Object itemOffset(int index);
}
