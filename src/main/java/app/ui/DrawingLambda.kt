/*
 * Compose draw and layer callbacks that read a State each time they run, so a new value shows on
 * the next draw without building a new lambda. The kind picks a background fill, a layer alpha, or
 * the content with a dark diagonal band drawn over it.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawingLambda(private val progress: State<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(t0: Any?): Any? {
        val a = Unit
        when (kind) {
            0 -> {
                t0 as DrawScope
                val c = progress.value as Color
                // Unspecified means no background, so nothing is drawn.
                if (c != Color.Unspecified) {
                    t0.drawRect(c)
                }
                return a;
            }
            1 -> {
                t0 as GraphicsLayerScope
                val vector = progress.value as Float
                t0.alpha = vector
                return a;
            }
            else -> {
                val l = t0 as ContentDrawScope;
                l.drawContent()
                // A value below -0.5 switches the band off.
                if ((progress.value as Float) < -0.5f) {
                } else {
                    // Shimmer band: 42% of the width, swept across by the progress value.
                    val arrays = l.size.width
                    val iM = 0.42f * arrays
                    // For width 100, iM is 42 and fM = 184p - 42. At p = 0 the band ends at the
                    // left edge, and at p = 1 it starts at the right edge.
                    val fM = (2.0f * iM + arrays) * (progress.value as Float) - iM
                    val f = 0.0f
                    val fF = Color.Transparent
                    val v0 = Pair(f, fF)
                    val f2 = 0.5f
                    val c2 = 0.55f
                    val fCB = Color.Black.copy(alpha = c2)
                    val v1 = Pair(f2, fCB)
                    val f3 = 1.0f
                    val v2 = Pair(f3, fF)
                    val weightedValues = arrayOf(v0, v1, v2)
                    val l2 = Offset(fM, f)
                    val size1 = l.size.height
                    val l3 = Offset(fM + iM, size1)
                    val grad = Brush.linearGradient(*weightedValues, start = l2, end = l3)
                    // The default clamped tile mode keeps the transparent end colours outside the
                    // band, so the rest of the content shows through.
                    l.drawRect(grad)
                }
                return a;
            }
        }
    }
}
