// STAND-IN for the hosted paywall SDK's missing core: the element attributes its files use.
package com.selnodex.ui.internal.ui.attributes

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import com.selnodex.ui.internal.ui.AnimationPrimitive

sealed class DimSpec {
    class Specified(val value: Float) : DimSpec()
    object FillMax : DimSpec()
    object Shrink : DimSpec()
    class Min(val maxValue: Float?) : DimSpec()
}

enum class MainAxisBehaviour { FILL }

sealed class PageSize {
    class PageFraction(val fraction: Float) : PageSize()
}

enum class AspectRatio { FIT }

sealed class Shape {
    /** Radii in dp. */
    class CornerRadius(val topLeft: Float, val topRight: Float, val bottomRight: Float, val bottomLeft: Float) : Shape()
}

class ScreenTransition(
    val incoming: List<AnimationPrimitive<Float>>,
    val outgoing: List<AnimationPrimitive<Float>>,
    private val incomingOnTop: Boolean = true,
) {
    fun isIncomingOnTop() = incomingOnTop
}

val localContentAlignment = compositionLocalOf { Alignment.TopStart }

enum class ContentAlign { START, CENTER, END }

fun ContentAlign.toComposeHorizontalAlignment() = when (this) {
    ContentAlign.START -> Alignment.Start
    ContentAlign.CENTER -> Alignment.CenterHorizontally
    ContentAlign.END -> Alignment.End
}
