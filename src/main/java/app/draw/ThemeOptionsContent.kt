/*
 * Emits a set of FilterChip choices that report the picked code through onSelect. Mode 0 offers
 * the theme codes auto, light and dark with labels from ComposableLambdas. Any other mode offers
 * six language codes with display names, the first taken from the language_auto string. A chip
 * shows as selected when its code equals selectedCode, so a code outside the list selects none.
 * Every chip uses accentBlue behind a white label when selected. Click handlers are kept in the
 * composer's remembered slots, so the order and count of chips must stay the same between
 * compositions.
 */
package app.draw

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.dispatch.compose
import app.theme.AppColorTokens
import vpn.dollarvpn.app.R

class ThemeOptionsContent(
    @JvmField val selectedCode: String,
    @JvmField val mode: Int,
    @JvmField val onSelect: (String) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Copied into locals so the click lambdas below capture these values rather than this
        // instance.
        val onSelect = this.onSelect
        val selected = selectedCode
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer
                // When shouldExecute returns false, nothing is emitted and skipToGroupEnd keeps
                // the chips from the last composition.
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Each click handler is remembered and rebuilt only when onSelect changes
                    val selectedAuto = selected == "auto"
                    // Each chip calls changed and rememberedValue in turn, so the three handlers
                    // sit in three successive slots. Reordering or adding a chip changes which
                    // stored lambda each chip reads.
                    val autoChanged = composerImpl.changed(onSelect)
                    var onSelectAuto = composerImpl.rememberedValue()
                    if (autoChanged || onSelectAuto === Composer.Empty) {
                        // Each theme button passes its own code to the same onSelect: "auto",
                        // "light" or "dark".
                        onSelectAuto = { onSelect("auto") }
                        composerImpl.updateRememberedValue(onSelectAuto)
                    }
                    @Suppress("UNCHECKED_CAST")
                    compose(composer) { FilterChip(
                        selectedAuto, onSelectAuto as () -> Unit, ComposableLambdas.autoThemeLabel,
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = Color(AppColorTokens.accentBlue.toULong()), selectedLabelColor = Color.White)
                    ) }
                    // For example, selectedCode "en" matches none of these three codes, so no
                    // theme chip is shown as selected.
                    val selectedLight = selected == "light"
                    val lightChanged = composerImpl.changed(onSelect)
                    var onSelectLight = composerImpl.rememberedValue()
                    if (lightChanged || onSelectLight === Composer.Empty) {
                        onSelectLight = { onSelect("light") }
                        composerImpl.updateRememberedValue(onSelectLight)
                    }
                    @Suppress("UNCHECKED_CAST")
                    compose(composer) { FilterChip(
                        selectedLight, onSelectLight as () -> Unit, ComposableLambdas.lightThemeLabel,
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = Color(AppColorTokens.accentBlue.toULong()), selectedLabelColor = Color.White)
                    ) }
                    val selectedDark = selected == "dark"
                    val darkChanged = composerImpl.changed(onSelect)
                    var onSelectDark = composerImpl.rememberedValue()
                    if (darkChanged || onSelectDark === Composer.Empty) {
                        onSelectDark = { onSelect("dark") }
                        composerImpl.updateRememberedValue(onSelectDark)
                    }
                    @Suppress("UNCHECKED_CAST")
                    compose(composer) { FilterChip(
                        selectedDark, onSelectDark as () -> Unit, ComposableLambdas.darkThemeLabel,
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = Color(AppColorTokens.accentBlue.toULong()), selectedLabelColor = Color.White)
                    ) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Only this first label comes from resources, read through the Context in
                    // LocalContext; the other labels are fixed strings.
                    val autoLabel = composer.consume(LocalContext).getString(R.string.language_auto)
                    // Language choices as code and display name
                    val options = listOf(
                        Pair("auto", autoLabel),
                        Pair("en", "English"),
                        Pair("zh", "中文"),
                        Pair("fa", "فارسی"),
                        Pair("ar", "العربية"),
                        Pair("ru", "Русский")
                    )
                    for (option in options) {
                        val code = option.first
                        val label = option.second
                        // For example, selectedCode "fa" selects only the fourth chip.
                        val isSelected = selected == code
                        // Using or rather than a short-circuit operator runs both changed calls
                        // every time, so each iteration uses the same number of slots. The handler
                        // is rebuilt when onSelect or this code differs from the last composition.
                        val changed = composerImpl.changed(onSelect) or composerImpl.changed(code)
                        var onClick = composerImpl.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            // Each handler captures its own code, so all six chips share one
                            // onSelect but report different values.
                            onClick = { onSelect(code) }
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val labelContent: @Composable () -> Unit = { Text(label) }
                        @Suppress("UNCHECKED_CAST")
                        compose(composer) { FilterChip(
                            isSelected, onClick as () -> Unit, labelContent,
                            colors = FilterChipDefaults.filterChipColors(selectedContainerColor = Color(AppColorTokens.accentBlue.toULong()), selectedLabelColor = Color.White)
                        ) }
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
