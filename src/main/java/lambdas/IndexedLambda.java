package lambdas;

import app.ui.state.ObservationHost;
import kotlin.jvm.functions.Function2;

/**
 * The R8 lambda class RecomposerBridge registers as its snapshot apply observer (kind 11): each
 * applied snapshot flushes the changes queued since the last one.
 */
public final class IndexedLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public IndexedLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        ((ObservationHost) owner).flushPending();
        return kotlin.Unit.INSTANCE;
    }
}
