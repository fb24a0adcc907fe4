package app.ui;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;

/** material3's LocalTypography (internal to Kotlin callers, so it is reached from here). */
public final class LocalTypography {
    public static final CompositionLocal typography = TypographyKt.getLocalTypography();

    private LocalTypography() {
    }
}
