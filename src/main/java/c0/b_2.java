/*
 * Forwards Spacer and modifier padding, from the minified names the calling code uses, to
 * foundation-layout and the app's ComposeForwarders, adding no logic of its own.
 */
package c0;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Forwarding declaration: foundation-layout's Spacer under the minified name the calling code calls it by. */
public final class b_2 {
    /**
     * The class holds only static forwarders, so nothing instantiates it.
     */
    private b_2() {
    }

    /** Spacer(modifier). */
    public static void e(Composer composer, Modifier modifier) {
        // The changed flags of 0 claim nothing about the modifier, so Spacer decides itself
        // whether it can skip.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** modifier.padding(paddingValues). */
    public static Modifier r(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    /** modifier.padding(horizontal.dp, vertical.dp). */
    public static Modifier t(Modifier modifier, float horizontal, float vertical) {
        return app.dispatch.ComposeForwarders.padding(modifier, horizontal, vertical, horizontal, vertical);
    }
}
