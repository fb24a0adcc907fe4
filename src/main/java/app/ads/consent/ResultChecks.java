package app.ads.consent;

/** Forwarding declaration: kotlin's ResultKt.throwOnFailure, which Kotlin callers outside the stdlib cannot name. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception a failed coroutine result carries; does nothing otherwise. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
