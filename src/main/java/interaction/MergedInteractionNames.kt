// Name that StateFlowCollector (app.ui) gives foundation's InteractionSource.
package interaction

typealias UiStateSource = androidx.compose.foundation.interaction.InteractionSource
