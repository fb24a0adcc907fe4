package app.ui;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

/**
 * The theme's colour scheme as a composition local of app.ui.ColorScheme: computed, where it is read,
 * from material3's LocalColorScheme (internal to Kotlin callers, so it is reached from here).
 */
public final class LocalColorScheme {
    public static final CompositionLocal colorScheme = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ColorScheme((androidx.compose.material3.ColorScheme) scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private LocalColorScheme() {
    }
}
