/*
 * Builds the outline path for a linear progress shape inside the given bounds. With no corner
 * radius the path is a plain rectangle. Otherwise it is a rounded rectangle: each corner's radius
 * is scaled from dp to pixels and clamped so the corners fit. A new Path is created on every call.
 */
package com.selnodex.ui.internal.ui.element;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.Density;

import com.selnodex.ui.internal.ui.attributes.Shape;

public final class LinearProgressElementKt {
    static final Path buildProgressPath(Rect bounds, Shape.CornerRadius cornerRadius, Density density) {
        Path path = AndroidPath_androidKt.Path();
        if (cornerRadius == null) {
            path.addRect(bounds, Path.Direction.CounterClockwise);
            return path;
        }
        // Each radius is capped at half the smaller of width and height: for 100 by 20 that is
        // 10, so opposite corners cannot overlap.
        float maxRadius = Math.min(bounds.getRight() - bounds.getLeft(), bounds.getBottom() - bounds.getTop()) / 2.0F;
        // Radii are scaled by the display density before clamping. For example, 8 at density 2.5
        // gives 20, which the 100 by 20 bounds clamp to 10.
        float topLeft = density.getDensity() * cornerRadius.getTopLeft();
        if (topLeft > maxRadius) {
            topLeft = maxRadius;
        }
        float topRight = density.getDensity() * cornerRadius.getTopRight();
        if (topRight > maxRadius) {
            topRight = maxRadius;
        }
        float bottomRight = density.getDensity() * cornerRadius.getBottomRight();
        if (bottomRight > maxRadius) {
            bottomRight = maxRadius;
        }
        float bottomLeft = density.getDensity() * cornerRadius.getBottomLeft();
        if (bottomLeft > maxRadius) {
            bottomLeft = maxRadius;
        }

        // Each corner radius packs x into the high 32 bits and y into the low 32 bits.
        long topLeftRadius = (long) Float.floatToRawIntBits(topLeft) << 32 | Float.floatToRawIntBits(topLeft) & 0xffffffffL;
        long topRightRadius = (long) Float.floatToRawIntBits(topRight) << 32 | Float.floatToRawIntBits(topRight) & 0xffffffffL;
        long bottomRightRadius = (long) Float.floatToRawIntBits(bottomRight) << 32 | Float.floatToRawIntBits(bottomRight) & 0xffffffffL;
        long bottomLeftRadius = (long) Float.floatToRawIntBits(bottomLeft) << 32 | Float.floatToRawIntBits(bottomLeft) & 0xffffffffL;
        // The radii go in clockwise order from top left, and the path winds counter-clockwise, the
        // same as in the plain rectangle branch.
        path.addRoundRect(RoundRects.roundRect(bounds, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius), Path.Direction.CounterClockwise);
        return path;
    }
}
