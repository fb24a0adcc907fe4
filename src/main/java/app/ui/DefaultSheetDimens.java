package app.ui;

import resources.StringResources;

public abstract class DefaultSheetDimens {

    public static final float MaxSheetHeight;

    static {
        StringResources.dimension(16, 8);
        // The value is fixed at 200 when the class initializes.
        MaxSheetHeight = 200;
    }
}
