// Forwarding declarations: Compose Color's equals, hashCode and toString on a packed colour (their JVM names
// are hyphenated, so the Java code reaches them through these).
package app.dispatch

import androidx.compose.ui.graphics.Color

object Color2 {
    /** Color(a) == Color(b). */
    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** Color(color).hashCode(). */
    @JvmStatic fun colorHashCode(color: Long): Int = Color(color.toULong()).hashCode()

    /** Color(a) == Color(b), under the name PaywallPalette calls it by. */
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = colorEquals(a, b)

    /** Color(color).hashCode(), under the name PaywallPalette calls it by. */
    @JvmStatic fun hashColor(color: Long): Int = colorHashCode(color)

    /** Color(color).toString(). */
    @JvmStatic fun colorToString(color: Long): String = Color(color.toULong()).toString()

    /** Color(color).copy(alpha = alpha), packed. */
    @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
