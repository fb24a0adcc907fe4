// Compose UI's horizontal BiasAlignment under the names app.ui.AttachedAlignments uses.
package uibase

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

typealias HorizontalBias = BiasAlignment.Horizontal

object Alignments {
    /** Alignment.CenterHorizontally. */
    val horizontalDefault = Alignment.CenterHorizontally as BiasAlignment.Horizontal
}
