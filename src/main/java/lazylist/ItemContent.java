package lazylist;

/** Stand-in for foundation's lazy-list interval content (internal to the library): the item content it draws. */
public final class ItemContent {
    public final kotlin.jvm.functions.Function4 content;

    public ItemContent(kotlin.jvm.functions.Function4 content) {
        this.content = content;
    }
}
