/*
 * Reports and reads data usage for a cid through the cashier server. Kind 0 builds a JSON body
 * with the cid, a fixed brand and the used megabytes, POSTs it to the usage endpoint and returns
 * whether any response came back; the other kind takes an AnimatedValue receiver and writes usedMb
 * into its SlotTable at the table's current key. Each constructor fixes the kind, and create
 * copies it along with usedMb. report runs the kind 0 body on the calling thread, while fetch
 * blocks on a BackendRequest.
 */
package app.billing;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.billing.state.BackendRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import ui.AnimatedValue;
import ui.SlotTable;

public final class UsageReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    // 0 reports usage to the server, anything else writes the value through the receiver's table
    public final int kind;

    /**
     * Whole megabytes, not bytes: report divides before this is stored.
     */
    public final long usedMb;

    /**
     * Holds the cid String for kind 0 and the AnimatedValue receiver for the other kind.
     */
    public Object cid;

    /**
     * Sets kind 1; cid stays null until create stores the receiver in it.
     */
    public UsageReporter(long usedMb, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.usedMb = usedMb;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores obj and reuses this instance's cid.
                return new UsageReporter((String) this.cid, this.usedMb, continuation);
            default: {
                UsageReporter reporter = new UsageReporter(this.usedMb, continuation);
                // The receiver given to invoke becomes cid, which the write body casts back to
                // AnimatedValue.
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
        // Any throwable, including the checked JSONException that put can raise, is rethrown
        // unchanged instead of being wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    JSONObject body = new JSONObject();
                    body.put("cid", (String) this.cid);
                    body.put("brand", "samplebrand");
                    body.put("used_mb", this.usedMb);
                    // True for any non-null response, whatever it contains.
                    return CashierApi.INSTANCE.httpPost(CashierApi.INSTANCE.baseUrl().concat("/api/v1/usage"), body) != null;
                }
                default: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    AnimatedValue receiver = (AnimatedValue) this.cid;
                    SlotTable table = receiver.table;
                    table.write(table.key, this.usedMb, 1);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UsageReporter(String cid, long usedMb, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.cid = cid;
        this.usedMb = usedMb;
    }

    /** Posts usedBytes (as whole MB) for cid: kind 0's body, run on the caller's thread; true when the server answered. */
    public static boolean report(String cid, long usedBytes) {
        // Integer division truncates: 5,000,000 bytes / 1,048,576 gives 4 MB, and anything under 1
        // MB reports 0. The body never suspends, so it returns its Boolean directly.
        return (Boolean) new UsageReporter(cid, usedBytes / (1024L * 1024L), null).invokeSuspend(Unit.INSTANCE);
    }

    /** This cid's usage figures (BackendRequest's usage case), null without an answer. */
    public static UsageStatus fetch(String cid) throws InterruptedException {
        // runBlocking holds the calling thread until the BackendRequest finishes and throws
        // InterruptedException if that thread is interrupted.
        return (UsageStatus) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new BackendRequest(cid, 4));
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as-is and the declared RuntimeException
        // is never actually returned.
        throw (T) thrown;
    }
}
