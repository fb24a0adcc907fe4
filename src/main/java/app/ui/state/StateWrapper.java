/*
 * Pairs a settable state with a coroutine context so one object can act as both state and
 * CoroutineScope. Reads and writes pass straight to the delegate, and the context is returned
 * unchanged.
 */
package app.ui.state;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class StateWrapper implements SettableState, CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final SettableState delegate;

    public StateWrapper(SettableState settableState, CoroutineContext context) {
        this.delegate = settableState;
        this.coroutineContext = context;
    }

    @Override // app.ui.state.ReadableState
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override // scopes.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // app.ui.state.SettableState
    public final void setValue(Object value) {
        // There is no check here, so each call reaches the delegate, even when the value is the
        // same.
        this.delegate.setValue(value);
    }
}
