/*
 * Suspend lambda with three bodies picked by kind: kind 0 sends a GET to the cashier pay-methods
 * endpoint and turns the JSON into PayMethods, kind 1 returns the Choreographer of the calling
 * thread, and any other kind just returns Unit. create copies the kind into a fresh instance, and
 * invoke runs that instance's invokeSuspend at once. None of the bodies suspend, so each returns
 * its value directly.
 */
package app.billing;

import android.view.Choreographer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import ui.TraversalAction;

public final class PayMethodsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    // 0 fetches the pay methods, 1 returns the Choreographer, anything else does nothing
    public final int kind;

    public PayMethodsFetcher(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    // Reads the "enabled" flag of the named section, false when the section is absent
    public static final boolean isEnabled(String key, JSONObject json) {
        // optJSONObject gives null for a missing key and for a value that is not an object, so
        // both read as disabled; for {"stripe":{"enabled":true}} stripe is true and crypto false.
        JSONObject section = json.optJSONObject(key);
        if (section != null) {
            return section.optBoolean("enabled", false);
        }
        return false;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored; only kind carries over to the new instance, always
        // with arity 2.
        switch (this.kind) {
            case 0:
                return new PayMethodsFetcher(2, continuation, 0);
            case 1:
                return new PayMethodsFetcher(2, continuation, 1);
            default:
                return new PayMethodsFetcher(2, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((PayMethodsFetcher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PayMethodsFetcher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                // For kinds other than 0 and 1 the argument must be a TraversalAction, and the
                // body's result is dropped in favour of Unit.
                PayMethodsFetcher fetcher = (PayMethodsFetcher) create((TraversalAction) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                fetcher.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                // Rethrows when the resume value carries a failure, so the request only goes out
                // on a normal start.
                kotlin.ResultKt.throwOnFailure(obj);
                JSONObject json = CashierApi.INSTANCE.httpGet(CashierApi.INSTANCE.baseUrl().concat("/api/v1/pay/methods"));
                // A missing response yields null rather than a PayMethods with every flag false,
                // letting callers tell no answer from all methods disabled.
                if (json == null) {
                    return null;
                }
                return new PayMethods(isEnabled("shepherd_cn", json), isEnabled("crypto", json), isEnabled("paymentwall", json), isEnabled("google_iap", json), isEnabled("apple_iap", json), isEnabled("stripe", json), isEnabled("nowpayments", json));
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(obj);
                return Choreographer.getInstance();
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
        }
    }
}
