package app.ui.state;

/** Stand-in for the runtime's composition-tracer slot (internal to Compose): read, never used; no tracer here. */
public final class RuntimeKeys {
    public static final RuntimeKey current = null;

    private RuntimeKeys() {
    }
}
