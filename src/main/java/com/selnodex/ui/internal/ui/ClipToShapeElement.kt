/*
 * Modifier element that creates a ClipToShapeNode for a shape and, on update, gives the existing
 * node the new shape.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement

internal data class ClipToShapeElement(
    private val shape: Shape,
) : ModifierNodeElement<ClipToShapeNode>() {

    override fun create() = ClipToShapeNode(shape)

    override fun update(node: ClipToShapeNode) {
        node.shape = shape
    }
}
