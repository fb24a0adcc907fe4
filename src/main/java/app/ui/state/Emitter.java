/*
 * Flow collector that writes each emitted value into a StateWrapper. It returns Unit immediately
 * and never suspends, so the continuation it receives is unused.
 */
package app.ui.state;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class Emitter implements FlowCollector {
    public final int $kind;
    public final StateWrapper state;

    public Emitter(StateWrapper stateWrapper, int kind) {
        this.$kind = kind;
        this.state = stateWrapper;
    }

    @Override // collectors.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Every kind value ends in the same setValue call, so kind does not change what an
        // emission does.
        switch (this.$kind) {
            case 0:
                this.state.setValue(value);
                break;
            default:
                this.state.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
