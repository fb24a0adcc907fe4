/*
 * Queued operation that tells RecomposerBridge.flushPending to remove every slot recorded for one
 * flow source.
 */
package app.ui.state;

import flows.FlowSource;

public final class ForgetEntry implements PendingOperation {
    public final FlowSource block;

    public ForgetEntry(FlowSource block) {
        this.block = block;
    }
}
