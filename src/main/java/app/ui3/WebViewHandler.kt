package app.ui3

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * The ad card's WebViewClient for the ad page at [url]: a page that fails, answers with an error or
 * no content, or loads empty is a no fill ([noFill]); a finished load sets [loaded]; a tapped link
 * leaves the card for the browser ([opened]) and closes the card ([onAction]).
 */
class WebViewHandler(
    private val url: String,
    private val context: Context,
    private val onAction: () -> Unit,
    private val noFill: MutableState<Boolean>,
    private val opened: MutableState<Boolean>,
    private val loaded: MutableState<Boolean>,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        loaded.value = true
        // A 204 (no ad) leaves the page without a body.
        view.evaluateJavascript("(document.body && document.body.childElementCount) || 0") {
            if (it == "0") noFill.value = true
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        if (request.isForMainFrame && (response.statusCode == 204 || response.statusCode >= 400)) noFill.value = true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) noFill.value = true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.isForMainFrame || request.url.toString() == url) return false
        opened.value = true
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        onAction()
        return true
    }
}
