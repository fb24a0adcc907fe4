// Forwarding declarations: the Java colour helpers in app.theme (and MultiActionLambda, for
// Colors.fromComponents) reach Compose's androidx.compose.ui.graphics.Color (packed as a Long) through these names.
package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.luminance

object ColorValue {
    @JvmField val defaultColor: Long = Color.Black.value.toLong()
    @JvmStatic fun red(color: Long): Float = Color(color.toULong()).red
    @JvmStatic fun green(color: Long): Float = Color(color.toULong()).green
    @JvmStatic fun blue(color: Long): Float = Color(color.toULong()).blue
    @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
}

object Colors {
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    /** Color(red, green, blue, alpha, space), packed. */
    @JvmStatic fun fromComponents(red: Float, green: Float, blue: Float, alpha: Float, space: ColorSpace): Long =
        Color(red, green, blue, alpha, space).value.toLong()
}

object ColorCompanion {
    /** One RGB component (n = 0 red, 8 green, 4 blue) of Color.hsl(hue, saturation, lightness). */
    @JvmStatic fun hslComponent(n: Int, hue: Float, saturation: Float, lightness: Float): Float =
        Color.hsl(hue, saturation, lightness).let { if (n == 0) it.red else if (n == 8) it.green else it.blue }
}

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
