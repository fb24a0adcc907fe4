// The app's theme wrapper that ui.compose.ContentLambda restarts: Material3's MaterialTheme with the
// dark or light colour scheme and the app's typography (app.theme.AppTypography).
package composables

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import app.theme.AppTypography

object ThemedContent {
    @JvmStatic
    @Composable
    fun Content(darkMode: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = if (darkMode) darkColorScheme() else lightColorScheme(),
            typography = typography(AppTypography.typography),
            content = content,
        )
    }

    /** material3's Typography with the app typography's fifteen styles. */
    private fun typography(app: app.ui.Typography) = with(app) {
        Typography(
            displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge,
            titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
        )
    }
}
