package app.dispatch;

import androidx.compose.ui.graphics.BlendMode;

/** Compose's BlendMode.Companion under the name the Java code reads it by. */
public final class BlendModes {
    public static final BlendMode.Companion Companion = BlendMode.Companion;

    private BlendModes() {
    }
}
