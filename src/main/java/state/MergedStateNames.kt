// Name that StateFlowCollector (app.ui) gives the list of interactions it keeps (started and not ended).
package state

import androidx.compose.foundation.interaction.Interaction

typealias UiStateTarget = MutableList<Interaction>
