/*
 * Static wrappers that set display-cutout modes on window params and configure text layout
 * builders, holding no state.
 */
package app.billing.state;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowManager;

/**
 * Wrappers for display-cutout and text layout calls added in newer Android releases.
 */
public abstract class WindowLayoutHelper {

    public static void allowCutoutShortEdges(WindowManager.LayoutParams params) {
        // Short-edges mode lets the window extend into a cutout on the short edges of the screen.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void allowCutoutAlways(WindowManager.LayoutParams params) {
        // Always mode lets the window extend into cutouts on every edge.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void useFallbackLineSpacing(StaticLayout.Builder b) {
        // Takes line height from the ascent and descent of fallback fonts too, so tall glyphs
        // drawn from fallback fonts are not clipped.
        b.setUseLineSpacingFromFallbacks(true);
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
