/*
 * Restart lambda that re-invokes one of two composables with a captured target and boolean flag,
 * so Compose can recompose that group by itself. The constructor used fixes the variant: the
 * Function0 overload gives 0 and the node overload gives 1. invoke casts target back to the
 * matching type before the call.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class FlagLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final boolean flag;

    public FlagLambda(v0.a1_2 node, boolean z, int i) {
        this.variant = 1;
        this.target = node;
        this.flag = z;
    }

    public FlagLambda(boolean z, Function0 action, int i) {
        this.variant = 0;
        this.flag = z;
        this.target = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function0 action = (Function0) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming changed value is only unboxed; the call is re-issued with
                // updateChangedFlags(1), a fixed value with bit 0 set, rather than the flags
                // Compose passed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                StringResourcesKt.FlagSection(this.flag, action, composer, updateChangedFlags);
                break;
            }
            default: {
                // Variant 1, the only other value the constructors set, passes the node and flag
                // on unchanged.
                v0.a1_2 node = (v0.a1_2) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                k0.s0_2.h(node, this.flag, composer2, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
