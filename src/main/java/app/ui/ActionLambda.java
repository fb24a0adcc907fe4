package app.ui;

import app.ui.state.RecomposerBridge;
import app.ui.state.ValueEntry;
import flows.FlowSource;
import functions.Callback;

/**
 * The R8 lambda class RecomposerBridge builds its per-source read observers from (kind 14): each
 * value read is queued under its source for the next flush.
 */
public final class ActionLambda implements Callback {
    public final int kind;
    public final Object owner;
    public final Object source;

    public ActionLambda(int kind, Object owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public Object invoke(Object value) {
        ((RecomposerBridge) owner).pendingOps.add(new ValueEntry(value, (FlowSource) source));
        return kotlin.Unit.INSTANCE;
    }
}
