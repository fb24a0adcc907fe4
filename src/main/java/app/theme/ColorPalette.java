/*
 * Exposes the app's palette as packed long colors, partly taken from AppColorTokens and partly
 * built from ARGB values through Colors.fromArgb.
 */
package app.theme;

import app.dispatch.Colors;

public abstract class ColorPalette {
    /**
     * Static fields initialize in textual order, interleaved with the static block below.
     */
    public static final long cardBlack = AppColorTokens.cardBlack;
    public static final long white = Colors.fromArgb(0xFFFFFFFFL);
    public static final long cardWhite = AppColorTokens.cardWhite;
    public static final long grayText = Colors.fromArgb(0xFF3D4650L);

    static {
        // Result unused
        Colors.fromArgb(0xFF69717AL);
    }

    public static final long accentBlue = AppColorTokens.accentBlue;
    public static final long accentGreen = AppColorTokens.accentGreen;
    public static final long accentRed = AppColorTokens.accentRed;
    public static final long accentAmber = AppColorTokens.accentAmber;
}
