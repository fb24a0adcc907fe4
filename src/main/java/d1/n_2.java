package d1;

import androidx.compose.runtime.CompositionTracer;

/** Stand-in for the runtime's composition-tracer slot (internal to Compose): read, never used; no tracer here. */
public final class n_2 {
    public static final CompositionTracer a = null;

    private n_2() {
    }
}
