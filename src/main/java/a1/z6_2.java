package a1;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MotionScheme;
import androidx.compose.runtime.Composer;
import c1.w_2;

/**
 * Forwarding declaration: material3's MotionSchemeKeyTokens.value (internal there) under its minified name:
 * the current MaterialTheme.motionScheme's spec for the token.
 */
public final class z6_2 {
    private z6_2() {
    }

    public static Object o(w_2 token, Composer composer) {
        MotionScheme scheme = MaterialTheme.INSTANCE.getMotionScheme(composer, 0);
        switch (token) {
            case DefaultSpatial: return scheme.defaultSpatialSpec();
            case FastSpatial: return scheme.fastSpatialSpec();
            case SlowSpatial: return scheme.slowSpatialSpec();
            case DefaultEffects: return scheme.defaultEffectsSpec();
            case FastEffects: return scheme.fastEffectsSpec();
            default: return scheme.slowEffectsSpec();
        }
    }
}
