package com.selnodex.ui.internal.ui.element;

import app.dispatch.k1_2;
import app.dispatch.l_2;
import app.dispatch.n1_2;
import app.dispatch.n_2;

import com.selnodex.ui.internal.ui.attributes.Shape;

import q3.d_2;
import q3.f_2;

import z1.g_2;

public final class LinearProgressElementKt {
    static final n1_2 buildProgressPath(g_2 bounds, Shape.CornerRadius cornerRadius, d_2 density) {
        l_2 path = n_2.a();
        // A null cornerRadius skips the density conversion and clamping.
        if (cornerRadius == null) {
            k1_2.b(path, bounds);
            return path;
        }
        // Each radius is capped at half the smaller of (c - a) and (d - b): for 100 by 20 that is
        // 10, so opposite corners cannot overlap.
        float maxRadius = Math.min(bounds.c - bounds.a, bounds.d - bounds.b) / 2.0F;
        float topLeft = density.u(cornerRadius.getTopLeft());
        if (topLeft > maxRadius) {
            topLeft = maxRadius;
        }
        float topRight = density.u(cornerRadius.getTopRight());
        if (topRight > maxRadius) {
            topRight = maxRadius;
        }
        float bottomRight = density.u(cornerRadius.getBottomRight());
        if (bottomRight > maxRadius) {
            bottomRight = maxRadius;
        }
        float bottomLeft = density.u(cornerRadius.getBottomLeft());
        if (bottomLeft > maxRadius) {
            bottomLeft = maxRadius;
        }

        // Each corner radius packs x into the high 32 bits and y into the low 32 bits.
        long topLeftRadius = (long) Float.floatToRawIntBits(topLeft) << 32 | Float.floatToRawIntBits(topLeft) & 0xffffffffL;
        long topRightRadius = (long) Float.floatToRawIntBits(topRight) << 32 | Float.floatToRawIntBits(topRight) & 0xffffffffL;
        long bottomRightRadius = (long) Float.floatToRawIntBits(bottomRight) << 32 | Float.floatToRawIntBits(bottomRight) & 0xffffffffL;
        long bottomLeftRadius = (long) Float.floatToRawIntBits(bottomLeft) << 32 | Float.floatToRawIntBits(bottomLeft) & 0xffffffffL;
        // Each packed value repeats one float in both halves, so x and y radii match per corner.
        k1_2.c(path, f_2.c(bounds, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
        return path;
    }
}
