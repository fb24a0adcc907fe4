package androidx.customview.widget;

/** Forwarding declaration: ViewDragHelper's package-private setDragState, for app.ui2.DragController. */
public final class ViewDragAccess {
    private ViewDragAccess() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
