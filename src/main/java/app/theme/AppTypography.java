/*
 * Builds the app's text styles once, in a static initializer: first a font collection of four
 * weights taken from the app's font resources, then a Typography made of twelve TextStyle values
 * and a final 7. The first six styles use that collection with bold, semibold or medium weight.
 * The last six use FontFamilyHolder.defaultFamily with regular or medium weight. Both fields are
 * public constants, so any reader sees them only after the initializer has finished.
 */
package app.theme;

import app.ui.Typography;

import java.util.Arrays;

import font.FontCollection;
import androidx.compose.ui.text.font.Font;
import font.FontFamilyHolder;
import font.FontStyleSet;

import text.TextStyle;

import unit.DpUnits;

import vpn.dollarvpn.app.R;

/**
 * Abstract and holding only static constants, it is read through its fields and never instantiated
 * here.
 */
public abstract class AppTypography {
    /**
     * Four fonts, regular to bold, each made from one font resource paired with its FontStyleSet
     * weight, listed in weight order. The six larger styles of typography refer to this
     * collection, so changing a resource here changes all six of them.
     */
    public static final FontCollection fontFamily;
    /**
     * Twelve styles passed positionally to the Typography constructor; swapping two arguments
     * moves each style into the other's slot.
     */
    public static final Typography typography;

    static {
        // Chakra Petch in four weights
        fontFamily = new FontCollection(Arrays.asList(new Font[]{
                android.support.v4.media.session.b_2.b(
                        R.font.chakra_petch_regular,
                        FontStyleSet.regular
                ),
                android.support.v4.media.session.b_2.b(
                        R.font.chakra_petch_medium,
                        FontStyleSet.medium
                ),
                android.support.v4.media.session.b_2.b(
                        R.font.chakra_petch_semibold,
                        FontStyleSet.semibold
                ),
                android.support.v4.media.session.b_2.b(
                        R.font.chakra_petch_bold,
                        FontStyleSet.bold
                )
        }));

        // Across the twelve styles the second argument runs 28, 22, 20, 18, 16, 14, 16, 14, 12,
        // 14, 12, 11, and the seventh is larger by 4 to 8 in each case, for example 28 with 36 and
        // 11 with 16. The fifth argument is 0 for the first four styles and a DpUnits.fromDouble
        // value from 0.1 to 0.5 for the rest. The first, sixth and last arguments are identical in
        // every style, so a change meant for one style must be made in that style alone.
        typography = new Typography(
                new TextStyle(
                        0L,
                        DpUnits.fromInt(28),
                        FontStyleSet.bold,
                        fontFamily,
                        DpUnits.fromInt(0),
                        0,
                        DpUnits.fromInt(36),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(22),
                        FontStyleSet.semibold,
                        fontFamily,
                        DpUnits.fromInt(0),
                        0,
                        DpUnits.fromInt(28),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(20),
                        FontStyleSet.semibold,
                        fontFamily,
                        DpUnits.fromInt(0),
                        0,
                        DpUnits.fromInt(26),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(18),
                        FontStyleSet.semibold,
                        fontFamily,
                        DpUnits.fromInt(0),
                        0,
                        DpUnits.fromInt(24),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(16),
                        FontStyleSet.medium,
                        fontFamily,
                        DpUnits.fromDouble(0.15),
                        0,
                        DpUnits.fromInt(22),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(14),
                        FontStyleSet.medium,
                        fontFamily,
                        DpUnits.fromDouble(0.1),
                        0,
                        DpUnits.fromInt(20),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(16),
                        FontStyleSet.regular,
                        FontFamilyHolder.defaultFamily,
                        DpUnits.fromDouble(0.5),
                        0,
                        DpUnits.fromInt(24),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(14),
                        FontStyleSet.regular,
                        FontFamilyHolder.defaultFamily,
                        DpUnits.fromDouble(0.25),
                        0,
                        DpUnits.fromInt(20),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(12),
                        FontStyleSet.regular,
                        FontFamilyHolder.defaultFamily,
                        DpUnits.fromDouble(0.4),
                        0,
                        DpUnits.fromInt(16),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(14),
                        FontStyleSet.medium,
                        FontFamilyHolder.defaultFamily,
                        DpUnits.fromDouble(0.1),
                        0,
                        DpUnits.fromInt(20),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(12),
                        FontStyleSet.medium,
                        FontFamilyHolder.defaultFamily,
                        DpUnits.fromDouble(0.5),
                        0,
                        DpUnits.fromInt(16),
                        16645977
                ),
                new TextStyle(
                        0L,
                        DpUnits.fromInt(11),
                        FontStyleSet.medium,
                        FontFamilyHolder.defaultFamily,
                        DpUnits.fromDouble(0.5),
                        0,
                        DpUnits.fromInt(16),
                        16645977
                ),
                7
        );
    }
}
