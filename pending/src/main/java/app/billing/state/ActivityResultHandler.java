package app.billing.state;

import com.velvatro.android.MainActivity;

/**
 * Activity-result callback that hands the VPN consent result to MainActivity.
 */
public final class ActivityResultHandler implements f.ActivityResultCallback {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // Keeps a strong reference to the activity; a result that is not an f.c_2 makes the cast
        // throw.
        MainActivity.handleVpnConsentResult(this.activity, (f.c_2) result);
    }
}
