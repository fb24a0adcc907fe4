/*
 * Resume state for awaitTunReady: each suspension stores its label, its result and two long values
 * here, and invokeSuspend hands this same object back to the view model so it can continue.
 */
package app.billing.state;

import com.velvatro.android.VpnViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link VpnViewModel#awaitTunReady}; keeps the two spilled
 * long values across suspensions.
 */
public final class AwaitTunReadyContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final VpnViewModel model;

    public AwaitTunReadyContinuation(VpnViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this call as a resumption, so awaitTunReady reuses this
        // object instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.model.awaitTunReady(0L, this);
    }
}
