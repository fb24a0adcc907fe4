// Forwarding declaration: kotlin.math.roundToInt under the minified name the calling code calls.
package vc

import kotlin.math.roundToInt

object a_2 {
    /** value.roundToInt(). */
    @JvmStatic fun T(value: Float): Int = value.roundToInt()
}
