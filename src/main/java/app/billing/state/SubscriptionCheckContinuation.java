/*
 * Resume state for playHasActiveSubscription: it holds the last result and label between
 * suspensions, and invokeSuspend passes this same object back so the check continues where it
 * stopped.
 */
package app.billing.state;

import com.velvatro.android.VpnViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link VpnViewModel#playHasActiveSubscription}.
 */
public final class SubscriptionCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VpnViewModel model;

    public SubscriptionCheckContinuation(VpnViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so playHasActiveSubscription reuses this object rather
        // than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.model.playHasActiveSubscription(this);
    }
}
