package app.theme;

import app.dispatch.ColorSpace;

/**
 * The app's colour tokens as packed Compose colours; ColorPalette and ColorUtils copy them.
 */
public abstract class AppColorTokens {
    public static final int schemeIndex = 0;
    public static final long background = ColorSpace.fromArgb(0xFF0D1018L);
    public static final long cardBlack = ColorSpace.fromArgb(0xFF111418L);
    public static final long cardWhite = ColorSpace.fromArgb(0xFFF5F7FAL);
    public static final long accentBlue = ColorSpace.fromArgb(0xFF2F6FEDL);
    public static final long accentGreen = ColorSpace.fromArgb(0xFF1FA971L);
    public static final long accentRed = ColorSpace.fromArgb(0xFFE5484DL);
    public static final long accentAmber = ColorSpace.fromArgb(0xFFF5A524L);
    public static final long surfaceTone = ColorSpace.fromArgb(0xFF1C2230L);
    public static final long dimTone = ColorSpace.fromArgb(0xFF0A0D12L);
    public static final long containerTone = ColorSpace.fromArgb(0xFF232A38L);
}
