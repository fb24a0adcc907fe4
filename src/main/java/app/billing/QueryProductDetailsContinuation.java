/*
 * Holds the suspended state of BillingRepository.queryProductDetails, including a List kept in
 * list; on resume it stores the result, flags the label and calls queryProductDetails again with
 * itself.
 */
package app.billing;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryProductDetailsContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public int label;
    public final BillingRepository this$0;

    public QueryProductDetailsContinuation(BillingRepository billingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label stay intact for queryProductDetails
        // to read.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryProductDetails(null, this);
    }
}
