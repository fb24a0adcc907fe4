package lazygrid;

import kotlin.jvm.functions.Function4;

/** Stand-in for foundation's lazy-grid interval content (internal to the library): the item content it draws. */
public final class GridItemContent {
    public final Function4 content;

    public GridItemContent(Function4 content) {
        this.content = content;
    }
}
