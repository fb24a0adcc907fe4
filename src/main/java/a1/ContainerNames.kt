// Minified material3 text-field container pieces app.ads.consent.ContainerContent uses
// (internal to material3): t8_2 the container's style, k6_2 a token holder, w4 the R8 lambda class that
// draws the container (here: fills it with the style's colour when it is a Color).
package a1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

open class t8_2(@JvmField val color: Long)

object k6_2 {
    @JvmField val a_3: Any? = null
}

class w4(
    @JvmField val state: () -> Any?,
    @JvmField val padding: Any?,
    @JvmField val style: Any?,
    @JvmField val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        (style as? t8_2)?.let { scope.drawRect(Color(it.color.toULong())) }
    }
}
