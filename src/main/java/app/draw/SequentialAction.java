package app.draw;

/**
 * Runs first, then second, for every kind; kind never changes behavior. If first throws, second
 * does not run.
 */
public final class SequentialAction implements tc.a_2 {
    public final int kind;
    public final tc.a_2 first;
    public final tc.a_2 second;

    public SequentialAction(tc.a_2 action, tc.a_2 action2, int i) {
        this.kind = i;
        this.first = action;
        this.second = action2;
    }

    @Override
    public final Object invoke() {
        tc.a_2 action = this.first;
        switch (this.kind) {
            case 0:
                action.invoke();
                this.second.invoke();
                return gc.o_2.a;
            case 1:
                action.invoke();
                this.second.invoke();
                return gc.o_2.a;
            case 2:
                action.invoke();
                this.second.invoke();
                return gc.o_2.a;
            case 3:
                action.invoke();
                this.second.invoke();
                return gc.o_2.a;
            default:
                action.invoke();
                this.second.invoke();
                return gc.o_2.a;
        }
    }
}
