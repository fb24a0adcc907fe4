/*
 * Adapts many composable calls to the one Function2 shape (Composer, changed int) that Compose
 * hands a content lambda. A constructor stores up to two captured objects, an int and the kind
 * that picks one branch of invoke. Every branch casts first and second to the types it needs, so a
 * mismatched kind and payload fails with ClassCastException when the lambda is first invoked. Kind
 * 0 returns its call's result, and every other kind returns Unit.
 */
package app.billing.state;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function1;

import app.ui3.PaywallUiKt;

import com.velvatro.android.MainActivity;
import com.velvatro.android.VpnViewModel;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * Composable lambda shared by several call sites; kind selects the call and
 * flags carries the captured changed/index value.
 */
public final class ComposeLambda implements Function2 {
    public final Object first;
    public final int flags;
    public final Object second;
    public final int kind;

    public ComposeLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind to 5, the branch that checks shouldExecute itself before drawing the item.
     */
    public ComposeLambda(int flags, LazyLayoutItemProvider first, Object second) {
        this.kind = 5;
        this.first = first;
        this.flags = flags;
        this.second = second;
    }

    public ComposeLambda(LazyLayoutItemProvider first, int flags, Object second, int extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.flags = flags;
        this.second = second;
    }

    /**
     * Fixes kind to 3; phase is kept in flags and later passed as the first argument of
     * PlanSummaryRow.
     */
    public ComposeLambda(String label, int phase, String priceLabel, int params) {
        this.kind = 3;
        this.flags = phase;
        this.first = label;
        this.second = priceLabel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
        // p2 is the caller's changed mask, forwarded boxed; the result of invokeEntryGate is
        // returned directly instead of Unit.
        case 0: return MainActivity.invokeEntryGate((MainActivity) first, (VpnViewModel) second, this.flags, (Composer) p1, (Integer) p2);
        case 1: {
            // The low bit of flags is set before it goes through updateChangedFlags.
            CompositionLocalKt.CompositionLocalProvider((ProvidedValue) first, (Function2) second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
        }
        case 2: {
            // Same as kind 1 but with an array of provided values.
            CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) first, (Function2) second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
        }
        case 3: {
            // Passes a fixed 7 through updateChangedFlags rather than the captured flags.
            PaywallUiKt.PlanSummaryRow(this.flags, (String) first, (String) second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(7));
            break;
        }
        case 4: {
            ((LazyLayoutItemProvider) first).Item(this.flags, second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
        }
        case 5: {
            final Composer composer = (Composer) p1;
            final int changed = (Integer) p2;
            // Worked case: changed = 2 gives markDirty false and mode 0, which lets the composer
            // skip; changed = 0 or 1 gives markDirty true.
            final boolean markDirty = ((changed & 3) != 2) ;
            final int mode = (changed & 1) ;
            // When shouldExecute returns false the body is not run and skipToGroupEnd is called instead.
            if (composer.shouldExecute(markDirty, mode)) {
                ((LazyLayoutItemProvider) first).Item(this.flags, second, composer, 0);
            }
            else {
                composer.skipToGroupEnd();
            }
            break;
        }
        case 6: {
            ((LazyLayoutItemProvider) first).Item(this.flags, second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
        }
        case 7: {
            AnnotatedStringResolveInlineContentKt.InlineChildren((AnnotatedString) first, (List) second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
        }
        case 8: {
            ((ComposableLambda) first).invoke(second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
            break;
        }
        case 9: {
            ((Function3) first).invoke(second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
        }
        default: {
            // Any kind outside 0 to 9 lands here and draws a Canvas, with first as the modifier
            // and second as the draw callback.
            CanvasKt.Canvas((Modifier) first, (Function1) second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
        }
    }
    return Unit.INSTANCE;
}
}
