package app.ui.state;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Forwarding declaration: the runtime's updateChangedFlags under the name the decompiled restart lambdas call it by. */
public final class s_2 {
    private s_2() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags(flags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
