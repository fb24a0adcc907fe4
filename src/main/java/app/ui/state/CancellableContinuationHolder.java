/*
 * Connects a cancellation observer to a suspended coroutine by holding its continuation and a
 * callback. A failure resumes the continuation with that exception as its result. Release drops
 * both references, so a later failure does nothing.
 */
package app.ui.state;

import functions.Callback;

import observers.CancellationObserver;

import kotlin.coroutines.Continuation;

public final class CancellableContinuationHolder extends CancellationObserver {
    public Continuation continuation;
    public Callback block;

    @Override // observers.CancellationObserver
    public final void release() {
        this.block = null;
        this.continuation = null;
    }

    @Override // observers.CancellationObserver
    public final void onFailure(Throwable error) {
        Continuation current = this.continuation;
        // After release the continuation is null, so the error is silently dropped instead of
        // resuming anything.
        if (current != null) current.resumeWith(kotlin.ResultKt.createFailure(error));
    }
}
