// Forwarding declaration for the string lookup SwitchingComposable (app.ui) calls with its Composer:
// compose-ui's stringResource(id).
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.composeValue

object StringResources {
    /** stringResource(id), run with [composer]. */
    fun text(composer: Composer, id: Int): String = composeValue(composer) { stringResource(id) }
}
