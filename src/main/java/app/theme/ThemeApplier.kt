package app.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext

/** Applies the theme's [color] (a packed Compose colour) to the window's system bars. */
object ThemeApplier {
    @JvmStatic
    @Composable
    fun apply(color: Long) {
        val window = (LocalContext.current as? Activity)?.window ?: return
        SideEffect {
            @Suppress("DEPRECATION")
            window.statusBarColor = Color(color.toULong()).toArgb()
        }
    }
}
