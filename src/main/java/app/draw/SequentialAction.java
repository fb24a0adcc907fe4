/*
 * Combines two Function0 callbacks into one that runs first and then second, and returns Unit.
 */
package app.draw;

import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    /**
     * Every kind, including the default, makes the same two calls in the same order, so this value
     * does not change behaviour.
     */
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialAction(Function0 action, Function0 action2, int i) {
        this.kind = i;
        this.first = action;
        this.second = action2;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.first;
        switch (this.kind) {
            case 0:
                // second runs only if first returns normally. An exception from first propagates,
                // and second is then never called.
                action.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                action.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                action.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                action.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                action.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
