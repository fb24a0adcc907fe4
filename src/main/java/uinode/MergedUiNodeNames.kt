// Names that SwitchingComposable (app.ui) gives compose-ui's node factory and setters (ComposeUiNode.Companion,
// which compose-ui publishes only to its inline functions), typed on Any so the node type stays internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package uinode

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object UiNodeSetters {
    val factory: () -> Any get() = ComposeUiNode.Constructor
    val setMeasurePolicy: Any.(MeasurePolicy) -> Unit get() = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
    val setLocals: Any.(CompositionLocalMap) -> Unit get() = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit
    val setKeyHash: Any.(Int) -> Unit get() = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
    val setModifier: Any.(Modifier) -> Unit get() = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
}
