// Forwarding declarations: the minified names under which the drawing code reaches Compose's
// graphics API (androidx.compose.ui.graphics). A colour travels packed in a Long (Color.value) as in the
// calling code; an Int "mask" is the $default mask (a set bit takes that parameter's default).
package a2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.lerp

/** Brush's factories: Companion is Brush.Companion. */
object w_2 {
    @JvmField val Companion: Brush.Companion = Brush
}

/** ImageBitmap. */
typealias w0 = ImageBitmap

/** ColorFilter's factories: Companion is ColorFilter.Companion. */
object f0_2 {
    @JvmField val Companion: ColorFilter.Companion = ColorFilter
}

/** Color, built from and read as its packed value. */
object d0_2 {
    /** Color(value). */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** Color.Black, packed. */
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Color.White, packed. */
    @JvmField val c: Long = Color.White.value.toLong()

    /** Color.Transparent, packed. */
    @JvmField val f: Long = Color.Transparent.value.toLong()

    /** Color.Unspecified, packed. */
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /** Color(color).copy(alpha = alpha), packed. */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color(a) == Color(b). */
    @JvmStatic fun c(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** Color(color).hashCode(). */
    @JvmStatic fun i(color: Long): Int = Color(color.toULong()).hashCode()

    /** Color(color).toString(). */
    @JvmStatic fun j(color: Long): String = Color(color.toULong()).toString()
}

/** Color.value, the packed colour. */
val Color.a: Long get() = value.toLong()

/** The Brush factories. */
object v_2 {
    /** Brush.linearGradient(colorStops, start, end). */
    @JvmStatic
    fun a(colorStops: Array<out Pair<Float, Color>>, start: Long, end: Long): Brush =
        Brush.linearGradient(*colorStops, start = Offset(start), end = Offset(end))

    /** Brush.radialGradient(colors, center, radius). */
    @JvmStatic
    fun c(companion: Brush.Companion, colors: List<Color>, center: Long, radius: Float, mask: Int): Brush =
        companion.radialGradient(
            colors,
            if (mask and 2 != 0) Offset.Unspecified else Offset(center),
            if (mask and 4 != 0) Float.POSITIVE_INFINITY else radius,
        )

    /** Brush.verticalGradient(colors). */
    @JvmStatic
    fun d(companion: Brush.Companion, colors: List<Color>): Brush = companion.verticalGradient(colors)
}

/** ColorFilter.tint. */
object e0_2 {
    /** ColorFilter.tint(Color(color)). */
    @JvmStatic
    fun a(companion: ColorFilter.Companion, color: Long): ColorFilter = companion.tint(Color(color.toULong()))
}

/** Paint and colour helpers. */
object s0_2 {
    /** Paint(). */
    @JvmStatic fun h(): Paint = Paint()

    /** lerp(Color(start), Color(stop), fraction), packed. */
    @JvmStatic fun x(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

/** Paint.blendMode = the blend mode numbered [mode] (BlendMode's order, Clear = 0 ... Luminosity = 28). */
fun Paint.e(mode: Int) {
    blendMode = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
        BlendMode.Luminosity,
    )[mode]
}
