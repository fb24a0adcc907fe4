package app.ui.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dispatch.ComposeForwarders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose-runtime helpers the Java reaches under this name; each forwards to the runtime. */
public final class ComposeHelpers {
    /** The scope a DisposableEffect's factory runs in (DisposableEffectScope). */
    public static final DisposableEffectScope EFFECT_SCOPE = new DisposableEffectScope();

    private ComposeHelpers() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags(flags): a restart lambda's changed mask. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** RecomposeScopeImplKt.updateChangedFlags(flags), under the name PaywallContentLambda calls. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set (inline, hyphenated JVM name): applies value to the node through setter when it changed. */
    public static void setValue(Composer composer, Object value, Function2 setter) {
        ComposeForwarders.updaterSet(composer, value, setter);
    }

    /** Updater.reconcile (inline, hyphenated JVM name): runs block on the node on every pass. */
    public static void initNode(Composer composer, Function1 block) {
        ComposeForwarders.updaterReconcile(composer, block);
    }

    /** The same as setValue, under the name PaywallContentLambda calls. */
    public static void updateNode(Composer composer, Object value, Function2 setter) {
        setValue(composer, value, setter);
    }

    /** The same as initNode, under the name PaywallContentLambda calls. */
    public static void applyToNode(Composer composer, Function1 block) {
        initNode(composer, block);
    }
}
