/*
 * Places the wrapped placeable at the origin of the layout, offset (0, 0), when invoked as a
 * placement block.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.ui.layout.Placeable

internal class CancelReserveHeightAction(
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
