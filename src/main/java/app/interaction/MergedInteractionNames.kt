// Names that ResumableTask (app.ui) cases 26 and 27 give foundation's interaction types: a
// MutableInteractionSource that a press or release interaction is emitted into.
package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionSink = MutableInteractionSource
typealias InteractionSinkImpl = MutableInteractionSource
typealias InteractionEvent = Interaction
typealias InteractionUpdate = Interaction
