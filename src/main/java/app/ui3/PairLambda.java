/*
 * Composable lambda with two variants, each fixed by its constructor. Variant 0 draws an
 * IconButton whose click action is a ScopedAction built from a coroutine scope and a DrawerState
 * and held in the composition's remembered slot, with content from IconComposableFunction. Variant
 * 1 is a restart lambda that re-runs the foundation cursor handle through reflection. The Object
 * fields hold different types per variant, so the casts in invoke depend on the constructor used.
 */
package app.ui3;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;

import app.ui.ScopedAction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class PairLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final long color;

    /**
     * Variant 0: first holds the coroutine scope, second the drawer state, and color the long
     * handed to IconComposableFunction.
     */
    public PairLambda(CoroutineScope scope, DrawerState state, long j) {
        this.variant = 0;
        this.first = scope;
        this.second = state;
        this.color = j;
    }

    /**
     * Variant 1: the long stored in color is forwarded as the packed size argument of the
     * reflective call.
     */
    public PairLambda(OffsetProvider painter, Modifier modifier, long j, int i) {
        this.variant = 1;
        this.first = painter;
        this.second = modifier;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.first;
                DrawerState state = (DrawerState) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = composer;
                // runs the body unless the group can be skipped
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The non-short-circuit OR makes both comparisons run on every pass, so each
                    // one records its key in the composer; changedInstance compares the scope by
                    // identity.
                    boolean keysChanged = composerImpl.changedInstance(scope) | composerImpl.changed(state);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new ScopedAction is built only when a key changed or the slot still holds
                    // Composer.Empty. Otherwise the stored instance is reused, so the button keeps the same
                    // click object across recompositions.
                    if (keysChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScopedAction(scope, state, 1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1063689546, true, new IconComposableFunction(2, this.color), composer, 54), composer, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                OffsetProvider painter = (OffsetProvider) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are only unboxed; updateChangedFlags(1), with bit 0 set, is
                // passed instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                cursorHandle(painter, modifier, this.color, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * foundation's internal CursorHandle-USBMPiE(OffsetProvider, Modifier, DpSize, Composer, int, int);
     * its JVM name is hyphenated, so Java reaches it by reflection.
     */
    private static void cursorHandle(OffsetProvider provider, Modifier modifier, long minTouchTargetSize, Composer composer, int changed) {
        try {
            // The method lookup runs on every call. InvocationTargetException is a
            // ReflectiveOperationException, so an exception thrown inside the composable comes out
            // wrapped in IllegalStateException, just like a missing method. The trailing 0 fills
            // the default-argument mask, so no parameter falls back to its default.
            AndroidCursorHandle_androidKt.class.getMethod("CursorHandle-USBMPiE", OffsetProvider.class, Modifier.class, long.class, Composer.class, int.class, int.class).invoke(null, provider, modifier, minTouchTargetSize, composer, changed, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
