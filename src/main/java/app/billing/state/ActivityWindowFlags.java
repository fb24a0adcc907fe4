package app.billing.state;

import com.velvatro.android.MainActivity;

/**
 * Wrappers for the lock-screen window flags of MainActivity.
 */
public abstract class ActivityWindowFlags {
    /**
     * Both flags are only ever turned on here, and nothing shown clears them.
     */
    public static void showWhenLocked(MainActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(MainActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
