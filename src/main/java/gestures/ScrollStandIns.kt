// Stand-ins for foundation's internal scrolling logic (ScrollingLogic and its drag session), which case "else" of
// app.ads.consent.PaywallContentLambda (a library drag lambda R8 merged there, built by no app code) calls.
package gestures

import androidx.compose.ui.geometry.Offset

/** The scroll logic's axis conversions. */
interface AnimatedValue {
    fun reverseIfNeeded(value: Float): Float
    fun toOffset(value: Float): Offset
    fun toFloat(offset: Offset): Float
}

/** A drag session over the scroll logic. */
interface ScrollSession {
    val logic: Logic

    interface Logic {
        val scrollScope: Any?
        fun dispatchScroll(scope: Any?, delta: Offset, source: Int): Offset
    }
}
