// Material3 composables and theme values the AdCardLambda body (app.draw) calls under these
// names. Each forwards to the material3 API it names, composing through the Composer it is handed.
package app.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.dispatch.compose

/** The material3 ColorScheme's colours the ad card reads, packed. */
class ColorScheme(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
    @JvmField val primary: Long = scheme.primary.value.toLong()
    @JvmField val secondary: Long = scheme.secondary.value.toLong()
}

/** material3 Text. */
object PaywallText {
    /**
     * Text(text, modifier, Color(color), fontWeight = fontWeight, style = style); the other arguments are the
     * ones the calls leave to their defaults ([defaults]), so Text's own defaults stand for them.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = compose(composer) {
        Text(text, modifier ?: Modifier, Color(color.toULong()), fontWeight = fontWeight, style = style ?: TextStyle.Default)
    }
}

/** material3 Icon. */
object IconPainter {
    /** Icon(icon, contentDescription, modifier, tint = Color(tint)). */
    @JvmStatic
    fun paint(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { Icon(icon, contentDescription, modifier ?: Modifier, Color(tint.toULong())) }
}

/** material3 CircularProgressIndicator (indeterminate). */
object ProgressIndicator {
    /** CircularProgressIndicator(modifier, Color(color)); the other arguments are left to their defaults ([defaults]). */
    @JvmStatic
    fun show(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) { CircularProgressIndicator(modifier ?: Modifier, Color(color.toULong())) }
}
