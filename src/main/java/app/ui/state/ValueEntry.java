package app.ui.state;

import flows.FlowSource;

/**
 * Queued operation: when pending work is flushed, value is added under block.
 */
public final class ValueEntry implements PendingOperation {
    public final FlowSource block;
    public final Object value;

    public ValueEntry(Object value, FlowSource block) {
        this.value = value;
        this.block = block;
    }
}
