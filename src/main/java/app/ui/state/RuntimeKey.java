package app.ui.state;

/** Stand-in for the runtime's composition-tracer type (internal to Compose): read by the lazy item bodies, never used. */
public interface RuntimeKey {
}
