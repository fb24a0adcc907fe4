package app.ui.state;

/**
 * Stand-in for the runtime's composition-tracer type (internal to Compose). The bodies
 * read the tracer slot into a local they never use; nothing implements this.
 */
public interface k1_2 {
}
