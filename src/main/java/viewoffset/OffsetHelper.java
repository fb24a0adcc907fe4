package viewoffset;

import android.view.View;

/** Material's ViewOffsetHelper as ViewOffsetBehavior uses it: the view and its laid-out position. */
public class OffsetHelper {
    public final Object view;
    public int layoutTop;
    public int layoutLeft;

    public OffsetHelper(View view) {
        this.view = view;
    }
}
