// Declarations app.ui.ScreenContentLambda (R8-merged composable lambdas) reaches under these names: the theme's
// colours and title style (read from material3's MaterialTheme locals), colour constants, and stand-ins for the
// library state its save functions (indices 0, 1, 6, 7) read.
package app.ui.screencontent

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import plans.PlanInfo

/** The colours the content reads: textColor = MaterialTheme's onSurface, errorColor = its error (packed). */
class ColorScheme(@JvmField val textColor: Long, @JvmField val errorColor: Long)

/** The title style the content reads: MaterialTheme's titleLarge. */
class Typography(@JvmField val titleLarge: TextStyle)

object LocalColorScheme {
    /** The current MaterialTheme colour scheme's onSurface and error. */
    @JvmField val Instance: CompositionLocal<ColorScheme> = compositionLocalWithComputedDefaultOf {
        M3Locals.colorScheme().currentValue.let { ColorScheme(it.onSurface.value.toLong(), it.error.value.toLong()) }
    }
}

object LocalTypography {
    /** The current MaterialTheme typography's titleLarge. */
    @JvmField val Instance: CompositionLocal<Typography> = compositionLocalWithComputedDefaultOf {
        Typography(M3Locals.typography().currentValue.titleLarge)
    }
}

/** Colour constants (packed): Background = Color.Black (an icon path's fill), Foreground = Color.White. */
object Color2 {
    @JvmField val Companion: Any = Color2
    @JvmField val Background: Long = Color.Black.value.toLong()
    @JvmField val Foreground: Long = Color.White.value.toLong()

    /** Color(color).copy(alpha = alpha), packed. */
    @JvmStatic fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** A font weight. */
class FontStyleSet(@JvmField val weight: FontWeight) {
    companion object {
        /** FontWeight.Normal. */
        @JvmField val Normal = FontStyleSet(FontWeight.Normal)
    }
}

object CollectionUtils {
    /** listOf(*elements). */
    @JvmStatic fun listOf(elements: Array<Any?>): List<Any?> = elements.asList()
}

// Stand-ins: the library state (a date-picker-like and a time-picker-like state, a selection holder) that the
// save functions read; nothing in the app builds them.

class SessionState(@JvmField val consentState: State<Any?>, @JvmField val plan: PlanInfo, @JvmField val details: State<Any?>, private val id: Long?) {
    fun userId(): Long? = id
}

class Details(@JvmField val value: Any?)

class ListHolder(@JvmField val items: ListItems)

class ListItems(@JvmField val selection: State<Any?>)

class Selection

class ScreenModel(@JvmField val holder: ScreenHolder)

class ScreenHolder(@JvmField val state: State<Any?>)

class ScreenData

class ListItem(@JvmField val first: State<Any?>, @JvmField val second: State<Any?>, @JvmField val key: Any?)
