package lazygrid;

import functions.FourArgContent;

/** Stand-in for foundation's lazy-grid interval content (internal to the library): the item content it draws. */
public final class GridItemContent {
    public final FourArgContent content;

    public GridItemContent(FourArgContent content) {
        this.content = content;
    }
}
