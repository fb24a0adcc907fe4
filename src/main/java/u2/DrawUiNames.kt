// Forwarding declarations: TextInputSession (androidx.compose.ui.text.input) under the minified names the
// calling code uses.
package u2

import androidx.compose.ui.text.input.TextInputSession

/** TextInputSession. */
@Suppress("DEPRECATION")
typealias v1_2 = TextInputSession

/** TextInputSession.showSoftwareKeyboard(). */
@Suppress("DEPRECATION")
fun TextInputSession.b() {
    showSoftwareKeyboard()
}
