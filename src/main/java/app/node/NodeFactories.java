package app.node;

import androidx.compose.ui.node.ComposeUiNode;

import app.ui.state.ComposerImpl;

/**
 * compose-ui's ComposeUiNode.Companion factory and setters (the interface is internal to Kotlin
 * callers, so they are reached from here), under the names the AdCardLambda body reads.
 */
public final class NodeFactories {
    public static final NodeFactory CONSTRUCT = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> ComposeUiNode.Companion.getSetMeasurePolicy().invoke((ComposeUiNode) node, (androidx.compose.ui.layout.MeasurePolicy) value);
    /** SetResolvedCompositionLocals, given the holder ComposerImpl.contextHolder() returns. */
    public static final NodeSetter SET_COMPOSITION_CONTEXT = (node, value) -> ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke((ComposeUiNode) node, ComposerImpl.localMap(value));
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = (node, value) -> ComposeUiNode.Companion.getSetCompositeKeyHash().invoke((ComposeUiNode) node, (Integer) value);
    public static final NodeSetter SET_MODIFIER = (node, value) -> ComposeUiNode.Companion.getSetModifier().invoke((ComposeUiNode) node, (androidx.compose.ui.Modifier) value);
    public static final NodeBinder INIT = node -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke((ComposeUiNode) node);

    private NodeFactories() {
    }
}
