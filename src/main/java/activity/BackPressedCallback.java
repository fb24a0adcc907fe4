package activity;

import androidx.activity.OnBackPressedCallback;

/** androidx.activity's OnBackPressedCallback under the name BackHandlerCallback extends. */
public abstract class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
