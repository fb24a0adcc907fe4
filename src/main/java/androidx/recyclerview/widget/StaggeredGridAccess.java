package androidx.recyclerview.widget;

/** Forwarding declaration: StaggeredGridLayoutManager's package-private checkForGaps. */
public final class StaggeredGridAccess {
    private StaggeredGridAccess() {
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager manager) {
        return manager.checkForGaps();
    }
}
