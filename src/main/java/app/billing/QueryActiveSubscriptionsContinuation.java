/*
 * Holds the suspended state of BillingRepository.queryActiveSubscriptions; on resume it stores the
 * result, flags the label and calls queryActiveSubscriptions again with itself.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryActiveSubscriptionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BillingRepository this$0;

    public QueryActiveSubscriptionsContinuation(BillingRepository billingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label stay intact for
        // queryActiveSubscriptions to read.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryActiveSubscriptions(this);
    }
}
