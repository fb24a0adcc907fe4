/*
 * Holds the slider's track height, thumb size and inactive track colour; thumb elevation reuses
 * the track height.
 */
package com.selnodex.ui.internal.ui.element;

import androidx.compose.ui.graphics.ColorKt;

public final class SliderElementKt {
    static final float TrackHeight = 4;
    static final float ThumbSize = 28;
    static final float ThumbElevation = TrackHeight;
    static final long InactiveTrackColor = ColorKt.Color(4293256682L);
}
