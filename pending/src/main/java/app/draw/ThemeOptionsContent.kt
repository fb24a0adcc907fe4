package app.draw

import app.ui.i1_2
import app.ui.q3_2
import app.ui.u5_2
import androidx.compose.runtime.Composer
import app.theme.ColorUtils
import vpn.dollarvpn.app.R

/**
 * mode picks the list: 0 shows the auto, light and dark theme choices, and any other value shows
 * the language list. A row is marked selected only when selectedCode equals its code exactly, so
 * an unknown code leaves no row selected.
 */
class ThemeOptionsContent(
    @JvmField val selectedCode: String,
    @JvmField val mode: Int,
    @JvmField val onSelect: (String) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onSelect = this.onSelect
        val selected = selectedCode
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer as d1.j0_2
                // The second argument is (changedFlags and 0x11) != 16. For example, flags 0x10
                // give false and 0x11 give true.
                if (composerImpl.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Each click handler is remembered and rebuilt only when onSelect changes
                    val selectedAuto = selected == "auto"
                    val autoChanged = composerImpl.f(onSelect)
                    var onSelectAuto = composerImpl.L()
                    // Composer.Empty means nothing is stored yet, so the first pass always builds
                    // the handler even when onSelect has not changed.
                    if (autoChanged || onSelectAuto === Composer.Empty) {
                        // Each theme button passes its own integer along with the same onSelect: 3
                        // for auto, 4 for light, 5 for dark.
                        onSelectAuto = u5_2(onSelect, 3)
                        composerImpl.i0(onSelectAuto)
                    }
                    @Suppress("UNCHECKED_CAST")
                    i1_2.b(
                        selectedAuto, onSelectAuto as () -> Unit, ComposableLambdas.autoThemeLabel, null, false, null,
                        q3_2.a(ColorUtils.accent, a2.d0_2.c, composer), null, null, composer, 384
                    )
                    val selectedLight = selected == "light"
                    val lightChanged = composerImpl.f(onSelect)
                    var onSelectLight = composerImpl.L()
                    if (lightChanged || onSelectLight === Composer.Empty) {
                        onSelectLight = u5_2(onSelect, 4)
                        composerImpl.i0(onSelectLight)
                    }
                    @Suppress("UNCHECKED_CAST")
                    i1_2.b(
                        selectedLight, onSelectLight as () -> Unit, ComposableLambdas.lightThemeLabel, null, false, null,
                        q3_2.a(ColorUtils.accent, a2.d0_2.c, composer), null, null, composer, 384
                    )
                    val selectedDark = selected == "dark"
                    val darkChanged = composerImpl.f(onSelect)
                    var onSelectDark = composerImpl.L()
                    if (darkChanged || onSelectDark === Composer.Empty) {
                        onSelectDark = u5_2(onSelect, 5)
                        composerImpl.i0(onSelectDark)
                    }
                    @Suppress("UNCHECKED_CAST")
                    i1_2.b(
                        selectedDark, onSelectDark as () -> Unit, ComposableLambdas.darkThemeLabel, null, false, null,
                        q3_2.a(ColorUtils.accent, a2.d0_2.c, composer), null, null, composer, 384
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val composerImpl = composer as d1.j0_2
                if (composerImpl.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Only the auto label comes from resources. The other names are fixed native
                    // spellings, and list order sets row order.
                    val autoLabel = q3.j_2.G(composer, R.string.language_auto)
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
                        val isSelected = selected == code
                        // Both onSelect and code are keys, so a row's handler is rebuilt when
                        // either one changes.
                        val changed = composerImpl.f(onSelect) or composerImpl.f(code)
                        var onClick = composerImpl.L()
                        if (changed || onClick === Composer.Empty) {
                            // Each handler captures its own code, so a click reports that row's
                            // code to onSelect.
                            onClick = SelectOption(code, 1, onSelect)
                            composerImpl.i0(onClick)
                        }
                        val labelContent = n1.g_2.f(764623694, OptionLabel(label), composer)
                        @Suppress("UNCHECKED_CAST")
                        i1_2.b(
                            isSelected, onClick as () -> Unit, labelContent, null, false, null,
                            q3_2.a(ColorUtils.accent, a2.d0_2.c, composer), null, null, composer, 384
                        )
                    }
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
