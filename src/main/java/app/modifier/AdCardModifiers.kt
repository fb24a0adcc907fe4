// Alignments and modifier materialisation the ad card (app.draw.AdCardLambda) reaches under
// these names; each forwards to the compose-ui API it names.
package app.modifier

import androidx.compose.ui.Alignment

/** Alignment.Companion (the body touches it only to initialise it). */
class AlignmentCompanion private constructor() {
    companion object
}

/** A row's vertical Alignment. */
class RowAlignment(@JvmField val alignment: Alignment.Vertical)

/** A box's content Alignment. */
class BoxAlignment(@JvmField val alignment: Alignment)

/**
 * Alignments: the column's CenterHorizontally, the row's CenterVertically, and the boxes' content
 * alignment (Center), which centres the close icon or countdown in its circle and the spinner over the page.
 */
object Alignments {
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CenterVertically = RowAlignment(Alignment.CenterVertically)
    @JvmField val Center = BoxAlignment(Alignment.Center)
}
