/*
 * Stores an enabled flag, an action, a list and two callbacks, and on invoke passes them in that
 * order with the composer to VpnScreensKt.BypassSection.
 */
package app.draw;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.functions.Action2;
import app.functions.Callback;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLambda implements Function2 {
    public final List items;
    public final Action2 onAction;
    public final Callback onFirst;
    public final Callback onSecond;
    public final boolean enabled;

    /**
     * The trailing int is not stored. items, onFirst and onSecond keep the caller's references.
     */
    public SectionLambda(boolean z, Action2 action2, List list, Callback callback, Callback callback2, int i) {
        this.enabled = z;
        this.onAction = action2;
        this.items = list;
        this.onFirst = callback;
        this.onSecond = callback2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags from obj2 are ignored, and a mask built from 49 is passed on every call.
        VpnScreensKt.BypassSection(this.enabled, this.onAction, this.items, this.onFirst, this.onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
