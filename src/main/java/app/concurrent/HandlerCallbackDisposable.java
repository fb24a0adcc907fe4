package app.concurrent;

import coroutines.DispatchTask;
import coroutines.Disposable;

public final class HandlerCallbackDisposable implements Disposable {
    public final HandlerDispatcher owner;
    public final DispatchTask task;

    public HandlerCallbackDisposable(
        HandlerDispatcher owner,
        DispatchTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Only removes the task from the owner's handler; no disposed state is kept, so repeat
        // calls are allowed.
        owner.handler.removeCallbacks(task);
    }
}
