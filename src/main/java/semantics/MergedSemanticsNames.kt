// Forwarding declaration for compose-ui's Modifier.semantics, as SwitchingComposable (app.ui) calls it.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    /** modifier.semantics(mergeDescendants, properties). */
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
