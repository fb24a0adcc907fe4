package v0;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;

/**
 * Stand-in for the state that foundation's text classification keeps
 * (androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl: its context,
 * selectedTextType and textClassificationSession are private there). Kind 2 of
 * app.billing.state.VpnCoroutineTask reads b and c and stores the new session in f.
 */
public final class s_2 {
    public final Context b;
    public final SelectedTextType c;
    public TextClassifier f;

    public s_2(Context context, SelectedTextType selectedTextType) {
        this.b = context;
        this.c = selectedTextType;
    }
}
