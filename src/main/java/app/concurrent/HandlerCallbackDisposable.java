/*
 * Disposable handle that, on dispose, removes the stored task's pending callbacks from the owner
 * dispatcher's handler.
 */
package app.concurrent;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerCallbackDisposable implements DisposableHandle {
    public final HandlerDispatcher owner;
    public final Runnable task;

    public HandlerCallbackDisposable(
        HandlerDispatcher owner,
        Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        owner.handler.removeCallbacks(task);
    }
}
