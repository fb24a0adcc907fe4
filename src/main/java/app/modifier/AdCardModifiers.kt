// Alignments and modifier materialisation the decompiled AdCardLambda body (app.draw) reaches under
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
class VerticalAlignment(@JvmField val alignment: Alignment)

/**
 * Alignments: the column's CenterHorizontally (Center), the row's CenterVertically, and the boxes' content
 * alignment (Top), which centres the close icon or countdown in its circle and the spinner over the page.
 */
object Alignments {
    @JvmField val Center: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CenterVertically = RowAlignment(Alignment.CenterVertically)
    @JvmField val Top = VerticalAlignment(Alignment.Center)
}
