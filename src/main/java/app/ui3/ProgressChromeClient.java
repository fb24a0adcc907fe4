/*
 * Web chrome client that sets a Compose boolean state to true once a page reports at least 80
 * percent load progress (79 leaves it as it was, 80 sets it), and never sets it back to false.
 */
package app.ui3;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

public final class ProgressChromeClient extends WebChromeClient {
    public final MutableState progress;

    public ProgressChromeClient(MutableState settableState) {
        this.progress = settableState;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        if (i >= 80) {
            this.progress.setValue(Boolean.TRUE);
        }
    }
}
