package app.billing.state;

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
public final class ReviewPromptState {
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
}
