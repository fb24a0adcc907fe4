package app.ui;

/**
 * Holds a single shared instance. The class itself has no state.
 */
public final class EmptyHolder {
    public static final EmptyHolder Instance = new EmptyHolder();
}
