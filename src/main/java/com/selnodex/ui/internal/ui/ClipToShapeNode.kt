/*
 * Clips drawn content to a shape's outline only when that outline is a generic path. The first
 * draw after a shape change builds the outline once at a fixed 100 by 100 size to learn its type,
 * and stores the result. Later draws build the outline again at the real size to get the path.
 * Rectangle and rounded outlines are drawn unclipped.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

internal class ClipToShapeNode(var shape: Shape) : Modifier.Node(),
    DrawModifierNode,
    CompositionLocalConsumerModifierNode {

    // The outline type is checked once per shape; only generic outlines need a path clip.
    private var cachedShape: Shape? = null
    private var useCustomClip: Boolean? = null

    override fun ContentDrawScope.draw() {
        val density = currentValueOf(LocalDensity)
        val layoutDirection = currentValueOf(LocalLayoutDirection)
        // The comparison uses equals, so an equal shape instance does not trigger a new type
        // check.
        if (cachedShape != shape) {
            cachedShape = shape
            useCustomClip =
                shape.createOutline(Size(100f, 100f), layoutDirection, density) is Outline.Generic
        }

        // The flag is nullable, so comparing it with true treats null as no clip.
        if (useCustomClip == true) {
            val outline = shape.createOutline(size, layoutDirection, density) as Outline.Generic
            val path = outline.path
            val canvas = drawContext.canvas
            // Save and restore keep the clip limited to this content, so drawing done later on the
            // same canvas is not clipped.
            canvas.save()
            canvas.clipPath(path)
            drawContent()
            canvas.restore()
        } else {
            drawContent()
        }
    }
}
