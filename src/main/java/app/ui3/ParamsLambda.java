/*
 * Restart lambda for ToggleSwitch that holds the six values the switch was drawn with and, when
 * Compose invokes it with a Composer, calls ToggleSwitch again with the same values in the same
 * order.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final float fraction;
    public final long color;
    public final boolean enabled;
    public final boolean active;
    public final String text;
    public final boolean expanded;

    public ParamsLambda(float f, long j, boolean z, boolean z2, String str, boolean z3, int i) {
        this.fraction = f;
        this.color = j;
        this.enabled = z;
        this.active = z2;
        this.text = str;
        this.expanded = z3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The passed flags are dropped after unboxing; updateChangedFlags(1) supplies a fixed mask
        // with bit 0 set.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StringResourcesKt.ToggleSwitch(this.fraction, this.color, this.enabled, this.active, this.text, this.expanded, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
