package lazygrid;

/** Stand-in for foundation's lazy-grid item scope (internal to the library): its one instance. */
public final class GridItemScope {
    public static final GridItemScope INSTANCE = new GridItemScope();

    private GridItemScope() {
    }
}
