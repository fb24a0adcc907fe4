/*
 * Cancellation exception whose message depends on the argument: 1 picks the coroutine-scope
 * wording, and any other value picks the rememberCoroutineScope wording.
 */
package app.ui.state;

import cancellation.ScopeCancelledException;

public final class CompositionLeftException extends ScopeCancelledException {
    public CompositionLeftException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
