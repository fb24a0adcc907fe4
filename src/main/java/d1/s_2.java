package d1;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import app.dispatch.ComposeForwarders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwarding declaration: the Compose runtime's top-level functions under the minified name the calling code
 * calls them by (d1.s_2). Java, because updateChangedFlags is internal to Kotlin callers.
 */
public final class s_2 {
    private s_2() {
    }

    /** updateChangedFlags(flags). */
    public static int F(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static MutableState w(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** LaunchedEffect(key, block): runs the suspend block whenever key changes. */
    public static void f(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** Updater(composer).set(value, setter): applies setter to the current node when value changed. */
    public static void D(Composer composer, Object value, Function2 setter) {
        ComposeForwarders.updaterSet(composer, value, setter);
    }

    /** Updater(composer).reconcile(block). */
    public static void z(Composer composer, Function1 block) {
        ComposeForwarders.updaterReconcile(composer, block);
    }

    /** CompositionLocalProvider(value, content). */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** CompositionLocalProvider(values, content). */
    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** currentCompositeKeyHash (the slot's composite key hash as an int). */
    public static int r(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }
}
