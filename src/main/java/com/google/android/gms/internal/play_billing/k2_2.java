package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import app.dispatch.CallbackAdapter;
import app.tasks.TaskResultsKt;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.velvatro.android.MainActivity;

/**
 * The in-app review prompt's state, kept as statics: goodConnectionSince is when the current good
 * connection began (ms), connectionFailed is set once a connection failed in this session, reviewInfo is
 * the review info warmed up for the next prompt (CallbackAdapter). When the prompt may come again is kept in the "review" prefs.
 */
public final class k2_2 {
    public static long goodConnectionSince;
    public static boolean connectionFailed;
    public static Object reviewInfo;

    /** After a review request: the prompt may come again in days days (ok: the flow was available); kept across launches. */
    public static void deferNextPrompt(long days, boolean ok) {
        if (MainActivity.instance != null) {
            long askAfter = System.currentTimeMillis() + days * 86_400_000L;
            MainActivity.instance.getSharedPreferences("review", 0).edit().putLong("ask_after", askAfter).apply();
        }
    }

    /** Launches the review flow with the warmed-up info on the activity; CallbackAdapter kind 19 hears it finish. */
    public static void launchReviewFlow(Activity activity, Object info) {
        reviewInfo = null;
        ReviewManagerFactory.create(activity).launchReviewFlow(activity, (ReviewInfo) info)
            .addOnCompleteListener(task -> new CallbackAdapter(19).onComplete(TaskResultsKt.taskResult(task)));
    }

    /** Guava's Ints.saturatedCast (merged here by R8): value clamped to the int range. */
    public static int K(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    /** kotlin.time's durationOfMillis (merged here by R8): the packed raw value of a millisecond amount. */
    public static long u(long millis) {
        return (millis << 1) + 1;
    }

    /** kotlin.time's durationOfNanos (merged here by R8): the packed raw value of a nanosecond amount. */
    public static long v(long nanos) {
        return nanos << 1;
    }

    /** a + b in milliseconds, held within kotlin.time's millisecond range (+-(Long.MAX_VALUE / 2)). */
    public static long e(long a, long b) {
        long max = Long.MAX_VALUE / 2;
        long sum = a + b;
        return sum > max ? max : sum < -max ? -max : sum;
    }
}
