package com.selnodex.ui.internal.ui.element;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Default values for WheelColumn component.
 */
public final class WheelColumnDefaults {

    /**
     * Sole instance; the private constructor prevents any other.
     */
    public static final WheelColumnDefaults INSTANCE = new WheelColumnDefaults();

    /**
     * Number of visible items in the wheel column.
     */
    public static final int VisibleItems = 5;

    /**
     * Height of each item in dp.
     */
    public static final float ItemHeightDp = 40.0F;

    /**
     * Font size for wheel items.
     */
    public static final float FontSize = 16.0F;

    /**
     * Default text color for non-selected items: 0xFF999999.
     */
    private static final long TextColor = ColorKt.Color(4288256409L);

    /**
     * Default text color for selected item.
     */
    private static final long SelectedTextColor = ColorKt.Color(4278190080L);

    /**
     * Corner radius for the selection indicator.
     */
    public static final float IndicatorCornerRadius = 8.0F;

    /**
     * Selection indicator color.
     */
    private static final long IndicatorColor = ColorKt.Color(436207616); // 10% black overlay

    private WheelColumnDefaults() {}

    /**
     * The colors are private, so these getters on INSTANCE are the only way to read them.
     */
    public final long getIndicatorColor() {
        return IndicatorColor;
    }

    public final long getSelectedTextColor() {
        return SelectedTextColor;
    }

    public final long getTextColor() {
        return TextColor;
    }
}
