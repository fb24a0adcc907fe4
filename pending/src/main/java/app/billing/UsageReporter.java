package app.billing;

import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineState;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import runtime.SuspendLambda;

import scope.CoroutineScope;

import ui.AnimatedValue;
import ui.SlotTable;

/**
 * Two bodies chosen by kind. Kind 0 posts usage for a client id. The other kind writes usedMb into
 * the receiver's slot table.
 */
public final class UsageReporter extends SuspendLambda implements Function2 {

    // 0 reports usage to the server, anything else writes the value through the receiver's table
    public final int kind;

    public final long usedMb;

    /**
     * Holds a String for kind 0 and the AnimatedValue receiver for the other kind. The casts below
     * rely on kind matching what was stored.
     */
    public Object cid;

    public UsageReporter(long usedMb, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.usedMb = usedMb;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new UsageReporter((String) this.cid, this.usedMb, continuation);
            default: {
                UsageReporter reporter = new UsageReporter(this.usedMb, continuation);
                // The receiver passed to invoke is kept here so invokeSuspend can reach its table.
                reporter.cid = obj;
                return reporter;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((UsageReporter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                UsageReporter reporter = (UsageReporter) create((AnimatedValue) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                reporter.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
                    android.support.v4.media.session.b_2.S(obj);
                    JSONObject body = new JSONObject();
                    body.put("cid", (String) this.cid);
                    body.put("brand", "samplebrand");
                    body.put("used_mb", this.usedMb);
                    // True only when httpPost returns non-null. The reply's content is not
                    // checked.
                    return CashierApi.httpPost(CashierApi.baseUrl().concat("/api/v1/usage"), body) != null;
                }
                default: {
                    CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
                    android.support.v4.media.session.b_2.S(obj);
                    AnimatedValue receiver = (AnimatedValue) this.cid;
                    SlotTable table = receiver.table;
                    table.write(table.key, this.usedMb, 1);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that put can throw, propagates
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public UsageReporter(String str, long j, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.cid = str;
        this.usedMb = j;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The return type only
        // lets callers write "throw".
        throw (T) thrown;
    }
}
