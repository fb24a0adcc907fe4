package app.ui.screencontent;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;

/** material3's LocalColorScheme and LocalTypography (internal to Kotlin callers, so reached from Java). */
final class M3Locals {
    private M3Locals() {
    }

    static ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> colorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }

    static ProvidableCompositionLocal<androidx.compose.material3.Typography> typography() {
        return TypographyKt.getLocalTypography();
    }
}
