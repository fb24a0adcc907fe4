// The paywall themes' brand colours and the two colour helpers PaywallUi.kt names, over ColorUtils (HSL tone,
// best-contrast pick), plus SystemBarColor, which gives the window's system bars the screen's ground colour.
package app.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

private fun Long.color() = Color(toULong())
private val Color.packed get() = value.toLong()

/** The brand's base hue (the default theme's grounds, cards and buttons). */
val BrandBase: Color = AppColorTokens.accentBlue.color()
/** The brand's accent (the default theme's gold). */
val BrandAccent: Color = AppColorTokens.accentAmber.color()
val BrightAccent: Color = Color(0xFFFFC247)
val DeepAccent: Color = Color(0xFFC77C02)
val DuskBase: Color = Color(0xFF1E1A26)
val DuskCard: Color = Color(0xFF2A2433)
val NightBase: Color = AppColorTokens.dimTone.color()
val NightInk: Color = AppColorTokens.cardWhite.color()
val NightShade: Color = Color(0xFF1A1408)

/** [base]'s hue at [saturation] and [lightness] (ColorUtils.withHslOf). */
fun tone(saturation: Float, lightness: Float, base: Color): Color =
    ColorUtils.withHslOf(saturation, lightness, base.packed).color()

/** Whichever of [option1] and [option2] reads better on [color] (ColorUtils.mostContrasting). */
fun blend(color: Color, option1: Color, option2: Color): Color =
    ColorUtils.mostContrasting(color.packed, option1.packed, option2.packed).color()

/** Gives the activity window's status and navigation bars [color] (a packed colour). */
@Suppress("DEPRECATION")
@Composable
fun SystemBarColor(color: Long) {
    val view = LocalView.current
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = color.color().toArgb()
        window.navigationBarColor = color.color().toArgb()
    }
}
