package cancellation;

import java.util.concurrent.CancellationException;

/**
 * The runtime's cancellation of a composition-bound scope (a CancellationException carrying its
 * message); the kind is not kept.
 */
public class ScopeCancelledException extends CancellationException {
    public ScopeCancelledException(String message, int kind) {
        super(message);
    }
}
