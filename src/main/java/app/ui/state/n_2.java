package app.ui.state;

/** Stand-in for the runtime's composition-tracer slot (internal to Compose): read, never used; no tracer here. */
public final class n_2 {
    public static final k1_2 a = null;

    private n_2() {
    }
}
