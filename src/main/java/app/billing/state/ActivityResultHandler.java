package app.billing.state;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velvatro.android.MainActivity;

/**
 * Activity-result callback that hands the VPN consent result to MainActivity.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // Keeps a strong reference to the activity; a result that is not an ActivityResult makes the
        // cast throw.
        MainActivity.handleVpnConsentResult(this.activity, (ActivityResult) result);
    }
}
