package app.billing.state;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Collector that sets ReviewPromptState.connectionFailed whenever a true value is emitted.
 */
public final class BillingFlagCollector implements FlowCollector {
    public static final BillingFlagCollector INSTANCE = new BillingFlagCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean z = true;
        // False emissions are ignored, so this collector only ever sets the flag to true and never clears
        // it.
        if (!((Boolean) obj).booleanValue()) {
            z = false;
        }
        if (z) {
            ReviewPromptState.connectionFailed = true;
        }
        return Unit.INSTANCE;
    }
}
