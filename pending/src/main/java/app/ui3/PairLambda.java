package app.ui3;

import app.ui.o3_2;
import app.ui.z6_2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.ScopedAction;

import app.ui.state.ComposerImpl;
import app.ui.state.k1_2;
import app.ui.state.m_2;
import app.ui.state.n_2;
import app.ui.state.s_2;

import dd.z_2;

import gc.Unit;

import kotlin.jvm.functions.Function2;

import tc.Function0;

/**
 * Holds two arguments and a color for one of two bodies. The constructor used fixes variant, and
 * invoke casts first and second to match it.
 */
public final class PairLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final long color;

    public PairLambda(z_2 scope, o3_2 state, long j) {
        this.variant = 0;
        this.first = scope;
        this.second = state;
        this.color = j;
    }

    /**
     * The trailing int is not stored.
     */
    public PairLambda(v0.o_2 painter, Modifier modifier, long j, int i) {
        this.variant = 1;
        this.first = painter;
        this.second = modifier;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                z_2 scope = (z_2) this.first;
                o3_2 state = (o3_2) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // runs the body unless the group can be skipped
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    // static read of the runtime's shared key; the value is not used
                    k1_2 groupKey = n_2.a;
                    // | rather than || so both calls always run, whatever the first returns.
                    boolean keysChanged = composerImpl.h(scope) | composerImpl.f(state);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new ScopedAction is built only when a key changed or the slot still holds
                    // m_2.b. Otherwise the stored instance is reused, so the button keeps the same
                    // click object across recompositions.
                    if (keysChanged || rememberedValue == m_2.b) {
                        rememberedValue = new ScopedAction(scope, state, 1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    z6_2.f((Function0) rememberedValue, null, false, null, null, n1.g_2.f(1063689546, new RenderLambda(2, this.color), composer), composer, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                v0.o_2 painter = (v0.o_2) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = s_2.updateChangedFlags(1);
                k0.a_2.a(painter, modifier, this.color, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
