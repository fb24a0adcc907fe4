package app.ui.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;

/**
 * The runtime's ComposerImpl under the members a composable body (AdCardLambda) calls,
 * forwarding each to the Composer it views (the runtime's ComposerImpl is final and its fields are
 * private, and Composer is sealed). The fields the body reads, compositeKeyHash and inserting, hold
 * the composer's state as of the last call through this view.
 */
public final class ComposerImpl {
    private final Composer composer;
    public long compositeKeyHash;
    public boolean inserting;

    private ComposerImpl(Composer composer) {
        this.composer = composer;
        sync();
    }

    public static ComposerImpl of(Composer composer) {
        return new ComposerImpl(composer);
    }

    /** The composition-local map a contextHolder() value holds. */
    public static CompositionLocalMap localMap(Object holder) {
        return ((LocalMapHolder) holder).map;
    }

    private void sync() {
        this.compositeKeyHash = composer.getCompositeKeyHashCode();
        this.inserting = composer.getInserting();
    }

    /** Composer.shouldExecute(parametersChanged, flags): the call passes the two the other way round. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        boolean result = composer.shouldExecute(parametersChanged, flags);
        sync();
        return result;
    }

    /** Composer.getCurrentCompositionLocalMap(), as the holder a node's SET_COMPOSITION_CONTEXT setter takes. */
    public CompositionContextHolder contextHolder() {
        return new LocalMapHolder(composer.getCurrentCompositionLocalMap());
    }

    public void startReusableNode() {
        composer.startReusableNode();
        sync();
    }

    public void createNode(Function0 factory) {
        composer.createNode(factory);
        sync();
    }

    public void useNode() {
        composer.useNode();
        sync();
    }

    public Object consume(CompositionLocal local) {
        return composer.consume(local);
    }

    public void startReplaceableGroup(int key) {
        composer.startReplaceableGroup(key);
        sync();
    }

    /** Ends a node (endNode) when node is true, else a replaceable group (endReplaceableGroup). */
    public void endGroup(boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
        sync();
    }

    public boolean changed(Object value) {
        return composer.changed(value);
    }

    /** Composer.rememberedValue(), with the runtime's empty slot marker as ComposerEmpty.EMPTY. */
    public Object rememberedValue() {
        Object value = composer.rememberedValue();
        return value == Composer.Companion.getEmpty() ? ComposerEmpty.EMPTY : value;
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
        sync();
    }

    /** A CompositionLocalMap as a CompositionContextHolder; equal holders hold equal maps. */
    private static final class LocalMapHolder implements CompositionContextHolder {
        final CompositionLocalMap map;

        LocalMapHolder(CompositionLocalMap map) {
            this.map = map;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LocalMapHolder && ((LocalMapHolder) other).map.equals(map);
        }

        @Override
        public int hashCode() {
            return map.hashCode();
        }
    }
}
