package com.selnodex.ui.internal.ui.element;

import app.dispatch.s0_2;

public final class SliderElementKt {
    static final float TrackHeight = 4;
    static final float ThumbSize = 28;
    /**
     * Tied to TrackHeight, so changing the track height also changes elevation.
     */
    static final float ThumbElevation = TrackHeight;
    static final long InactiveTrackColor = s0_2.d(4293256682L);
}
