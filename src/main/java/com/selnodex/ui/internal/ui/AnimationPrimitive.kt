package com.selnodex.ui.internal.ui

import androidx.compose.animation.core.Easing

/**
 * One animation step towards [to], with its duration, delay and easing.
 */
data class AnimationPrimitive<T>(
    val to: T,
    val durationMillis: Int,
    val delayMillis: Long,
    val easing: Easing,
    // Marks a snap step rather than a timed animation.
    val isSnap: Boolean = false,
)
