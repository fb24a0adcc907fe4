/*
 * Cleanup object returned to a Compose DisposableEffect that, on dispose, clears the shared static
 * StringResourcesKt.activeHandle for variants 0, 1 and 2.
 */
package app.ui3;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableReset implements DisposableEffectResult {
    public final int variant;

    public DisposableReset(int i) {
        this.variant = i;
    }

    private final void noOp() {}

    @Override // app.ui.state.DisposableEffectResult
    public final void dispose() {
        switch (this.variant) {
            case 0:
                StringResourcesKt.activeHandle = null;
                return;
            case 1:
                StringResourcesKt.activeHandle = null;
                return;
            case 2:
                StringResourcesKt.activeHandle = null;
                return;
            // Any other variant leaves activeHandle untouched, so a handle set elsewhere survives
            // this effect's disposal.
            default:
                return;
        }
    }
}
