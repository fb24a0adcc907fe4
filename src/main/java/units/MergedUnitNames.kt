// Names that SwitchingComposableAction (app.ui) gives compose-ui's Constraints, and a forwarding declaration for
// the composable of case 18, which lays its content out in a Box with the modifier.
package units

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import app.dispatch.compose

typealias ConstraintsValue = Constraints

/** Constraints.value, the packed Long (the library keeps the property internal). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun packedValue(constraints: Constraints): Long = constraints.value

object ModifierHost {
    /** Box(modifier) { content() }. */
    @Suppress("UNCHECKED_CAST")
    fun host(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
        compose(composer) { Box(modifier) { (content as @Composable () -> Unit)() } }
}
