/*
 * Defines derived theme colors and helpers for contrast between packed colors. contrastRatio turns
 * two colors' luminances into a ratio; ensureContrast and mostContrasting use it to pick or blend
 * a foreground, and withHslOf rebuilds a color from another color's hue with a given saturation
 * and lightness. Several constants are aliases of AppColorTokens values or of each other, resolved
 * in declaration order during class initialization.
 */
package app.theme;

import app.dispatch.Checks;
import app.dispatch.ColorCompanion;
import app.dispatch.Colors;
import app.dispatch.ColorValue;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Rgb;

public abstract class ColorUtils {
    static {
        // Result unused
        int schemeIndex = AppColorTokens.schemeIndex;
    }

    public static final long onBackground =
            AppColorTokens.cardWhite;
    /**
     * Keeps accentBlue's hue and sets saturation 0.21 and lightness 0.37; this runs during class
     * initialization, so AppColorTokens must be usable by then.
     */
    public static final long primaryBright = withHslOf(
            0.21f, 0.37f, AppColorTokens.accentBlue
    );
    public static final long secondaryContainer =
            AppColorTokens.cardBlack;
    public static final long tertiaryFixed = Colors.fromArgb(
            0xFFEDEDEDL
    );
    public static final long surfaceTint = Colors.fromArgb(
            0xFFE0E0E0L
    );
    public static final long outlineSoft = Colors.fromArgb(
            0xFFD5D5D5L
    );

    static {
        // Result unused
        Colors.fromArgb(0xFFC0C0C0L);
    }

    public static final long alternateColor =
            AppColorTokens.cardBlack;
    public static final long preferredForeground =
            AppColorTokens.cardWhite;
    public static final long errorContainer =
            AppColorTokens.accentBlue;
    public static final long inverseOnSurface =
            AppColorTokens.surfaceTone;
    public static final long scrimDark =
            AppColorTokens.accentGreen;
    /**
     * Relies on inverseOnSurface being assigned above; inversePrimary in turn relies on this one.
     */
    public static final long onSurfaceStrong =
            inverseOnSurface;
    public static final long surfaceBright =
            AppColorTokens.accentRed;
    public static final long inversePrimary =
            onSurfaceStrong;
    public static final long scrimBase =
            scrimDark;
    public static final long backgroundDim =
            AppColorTokens.dimTone;
    public static final long surfaceContainer =
            AppColorTokens.containerTone;
    /** The brand ring (R.color.brand_ring), which the connect burst's rings are drawn in. */
    public static final long ringColor = Colors.fromArgb(0xFF168F82L);

    /**
     * Adds 0.05 to each luminance and divides the larger by the smaller, so the result is at least
     * 1 and the argument order does not matter; luminances 1 and 0 give 1.05 / 0.05 = 21.
     */
    public static final float contrastRatio(long foreground, long background) {
        float luminance1 = Colors.luminance(
                foreground
        ) + 0.05f;
        float luminance2 = Colors.luminance(
                background
        ) + 0.05f;
        if (luminance1 > luminance2) {
            return luminance1 / luminance2;
        }
        return luminance2 / luminance1;
    }

    // Blends the foreground towards the fallback in 20 steps until the contrast
    // ratio against the background reaches minRatio
    public static final long ensureContrast(
        long background,
        long foreground,
        float minRatio,
        long fallback
    ) {
        if (contrastRatio(foreground, background) >= minRatio) {
            return foreground;
        }

        int steps = 20;
        for (int step = 1; step <= steps; step++) {
            // t grows by 0.05 per step, so step 1 moves each RGB channel a twentieth of the way to
            // the fallback and step 20 reaches the fallback's RGB, while alpha stays the
            // foreground's. The first blend meeting minRatio is returned, making it the passing
            // blend closest to the foreground.
            float t = step / (float) steps;

            float r = ColorValue.red(foreground);
            r = r + (ColorValue.red(fallback) - ColorValue.red(foreground)) * t;

            float g = ColorValue.green(foreground);
            g = g + (ColorValue.green(fallback) - ColorValue.green(foreground)) * t;

            float b = ColorValue.blue(foreground);
            b = b + (ColorValue.blue(fallback) - ColorValue.blue(foreground)) * t;

            float a = ColorValue.alpha(foreground);

            long current = Colors.fromComponents(r, g, b, a, ColorSpaces.INSTANCE.getSrgb());
            if (contrastRatio(current, background) >= minRatio) {
                return current;
            }
        }

        // Reached only when no blend passes, including the full one with the foreground's alpha;
        // the fallback itself is returned without a check.
        return fallback;
    }

    public static long ensureContrastWithDefault(long background, long foreground, float minRatio) {
        return ensureContrast(background, foreground, minRatio, ColorValue.defaultColor);
    }

    public static final long mostContrasting(long color, long option1, long option2) {
        // Ties go to option1.
        if (contrastRatio(option1, color) >= contrastRatio(
            option2,
            color
        )) {
            return option1;
        }
        return option2;
    }

    public static final long withHslOf(float saturation, float lightness, long base) {
        float red = ColorValue.red(base);
        float green = ColorValue.green(base);
        float blue = ColorValue.blue(base);
        float cmax = Math.max(red, Math.max(green, blue));
        float delta = cmax - Math.min(red, Math.min(green, blue));
        float huo;
        // Grey inputs have no hue, so 0 is used. Otherwise the hue is the sector of the largest
        // channel times 60; for pure blue (0, 0, 1) delta is 1 and the blue branch gives (0 - 0) /
        // 1 + 4 = 4, so 240 degrees.
        if (delta == 0f) {
            huo = 0f;
        } else {
            if (cmax == red) {
                huo = ((green - blue) / delta) + (green < blue ? 6f : 0f);
            } else if (cmax == green) {
                huo = ((blue - red) / delta) + 2f;
            } else {
                huo = ((red - green) / delta) + 4f;
            }
            huo *= 60f;
        }
        Rgb space = ColorSpaces.INSTANCE.getSrgb();
        if (!(0f <= huo) || !(huo <= 360f) || !(0f <= saturation) || !(saturation <= 1f)
                || !(0f <= lightness) || !(lightness <= 1f)) {
            Checks.fail("HSL (" + huo + ", " + saturation + ", " + lightness
                    + ") must be in range (0..360, 0..1, 0..1)");
        }
        // Only the hue of base survives; its alpha is replaced by 1.
        return Colors.fromComponents(
                ColorCompanion.hslComponent(0, huo, saturation, lightness),
                ColorCompanion.hslComponent(8, huo, saturation, lightness),
                ColorCompanion.hslComponent(4, huo, saturation, lightness),
                1f,
                space
        );
    }
}
