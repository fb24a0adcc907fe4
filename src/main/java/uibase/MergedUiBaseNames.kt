// Forwarding declaration for compose-ui's Composer.materialize(modifier), as SwitchingComposable (app.ui) calls it.
package uibase

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
