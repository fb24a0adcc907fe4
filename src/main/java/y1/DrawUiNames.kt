// Forwarding declarations: FocusRequester (androidx.compose.ui.focus) under the minified names the calling
// code uses.
package y1

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester. */
typealias x_2 = FocusRequester

/** requester.requestFocus(). */
fun FocusRequester.Companion.a(requester: FocusRequester) {
    requester.requestFocus()
}
