// Material3's type-scale tokens (internal to material3) as the copied app.ui.Typography reads them:
// each is the default style of material3's own Typography.
package tokens

import androidx.compose.material3.Typography

object TypeScale {
    private val defaults = Typography()
    val DisplayLarge = defaults.displayLarge
    val DisplayMedium = defaults.displayMedium
    val DisplaySmall = defaults.displaySmall
    val HeadlineLarge = defaults.headlineLarge
    val HeadlineMedium = defaults.headlineMedium
    val HeadlineSmall = defaults.headlineSmall
    val TitleLarge = defaults.titleLarge
    val TitleMedium = defaults.titleMedium
    val TitleSmall = defaults.titleSmall
    val BodyLarge = defaults.bodyLarge
    val BodyMedium = defaults.bodyMedium
    val BodySmall = defaults.bodySmall
    val LabelLarge = defaults.labelLarge
    val LabelMedium = defaults.labelMedium
    val LabelSmall = defaults.labelSmall
}
