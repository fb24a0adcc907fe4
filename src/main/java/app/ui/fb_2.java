package app.ui;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Forwarding declaration: material3's LocalTypography under the minified name the decompiled code reads. */
public final class fb_2 {
    private fb_2() {
    }

    public static final ProvidableCompositionLocal a = TypographyKt.getLocalTypography();
}
