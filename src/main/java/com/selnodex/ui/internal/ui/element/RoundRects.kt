// Forwarding declaration: androidx.compose.ui.geometry's RoundRect(rect, topLeft, topRight, bottomRight,
// bottomLeft), whose JVM name is hyphenated (it takes CornerRadius values), for LinearProgressElementKt (Java).
@file:JvmName("RoundRects")

package com.selnodex.ui.internal.ui.element

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

/** Each radius is a packed CornerRadius value. */
fun roundRect(rect: Rect, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long) =
    RoundRect(rect, CornerRadius(topLeft), CornerRadius(topRight), CornerRadius(bottomRight), CornerRadius(bottomLeft))
