/*
 * Holds the app's colour tokens as packed Compose colours, each computed once at class load by
 * Colors.fromArgb from an ARGB literal; the Kotlin theme files turn them back into Color through
 * toULong.
 */
package app.theme;

import app.dispatch.Colors;

/**
 * The app's colour tokens as packed Compose colours; ColorPalette and ColorUtils copy them.
 */
public abstract class AppColorTokens {
    public static final int schemeIndex = 0;
    /**
     * The L suffix keeps each literal a positive long; without it, 0xFF… would be a negative int.
     */
    public static final long background = Colors.fromArgb(0xFF0D1018L);
    public static final long cardBlack = Colors.fromArgb(0xFF111418L);
    public static final long cardWhite = Colors.fromArgb(0xFFF5F7FAL);
    public static final long accentBlue = Colors.fromArgb(0xFF2F6FEDL);
    public static final long accentGreen = Colors.fromArgb(0xFF1FA971L);
    public static final long accentRed = Colors.fromArgb(0xFFE5484DL);
    public static final long accentAmber = Colors.fromArgb(0xFFF5A524L);
    public static final long surfaceTone = Colors.fromArgb(0xFF1C2230L);
    public static final long dimTone = Colors.fromArgb(0xFF0A0D12L);
    public static final long containerTone = Colors.fromArgb(0xFF232A38L);
}
