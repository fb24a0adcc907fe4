package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/** Forwarding declaration: compose-ui's Modifier.onGloballyPositioned under the name the calling code uses. */
object LayoutCallbackModifiers {
    /** modifier.onGloballyPositioned(callback): [callback] gets the LayoutCoordinates. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun withLayoutCallback(modifier: Modifier, callback: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { (callback as (Any?) -> Any?)(it) }
}
