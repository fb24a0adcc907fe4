package app.billing.state;

import android.util.Log;

import com.velvatro.android.VpnViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collectors for VpnViewModel's state flows; kind selects which one.
 */
public final class TunnelStateCollector implements FlowCollector {
    public final int kind;
    public final VpnViewModel model;

    public TunnelStateCollector(VpnViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Kind 0 watches the tunnel state: a failure resets the review prompt flags, and a
     * connected tunnel while the cashier id is unregistered re-runs
     * syncEntitlement(). Kind 1 prewarms the plans when the flag turns true and
     * no products are loaded. Other kinds track whether this session's connect
     * has been counted.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                ConnectionState apiResult = (ConnectionState) obj;
                if (apiResult instanceof Failed) {
                    // Any failure resets goodConnectionSince to 0 and sets connectionFailed.
                    ReviewPromptState.goodConnectionSince = 0L;
                    ReviewPromptState.connectionFailed = true;
                }
                // Runs on every connected emission while cashierRegistered stays false, so
                // syncEntitlement can be called repeatedly.
                if (apiResult instanceof ConnectedState && !model.cashierRegistered) {
                    Log.i("VpnViewModel", "[PAY] tunnel up and cid unregistered — retrying through it");
                    model.syncEntitlement();
                }
                break;
            case 1:
                // A false value, or products that are already loaded, leaves the plans alone.
                if (((Boolean) obj).booleanValue() && ((List) model._subProducts.getValue()).isEmpty()) {
                    model.prewarmPlans();
                }
                break;
            default:
                ConnectionState apiResult2 = (ConnectionState) obj;
                if (apiResult2 instanceof ConnectedState) {
                    model.noteSuccessfulConnect();
                    break;
                } else if ((apiResult2 instanceof Disconnected) || (apiResult2 instanceof Failed)) {
                    // Clearing the flag lets the next connected state be counted again; other
                    // states leave it unchanged.
                    model.countedThisSession = false;
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
