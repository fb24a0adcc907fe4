// Declarations for the media3 text-cue pieces SwitchDispatcher (kinds 21 and 22)
// bundles and unbundles. media3 is not among the served libraries, so these are the smallest shapes
// its lines use, with media3's bundle keys.
package text

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.text.Spanned

/** A subtitle cue (media3 Cue) with the fields SwitchDispatcher writes and its bundle keys. */
class TextCue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
) {
    companion object {
        @JvmField val KEY_TEXT = "0"
        @JvmField val KEY_SPANS = "17"
        @JvmField val KEY_TEXT_ALIGNMENT = "1"
        @JvmField val KEY_MULTI_ROW_ALIGNMENT = "2"
        @JvmField val KEY_BITMAP_BYTES = "3"
        @JvmField val KEY_BITMAP_PARCELABLE = "18"
        @JvmField val KEY_LINE = "4"
        @JvmField val KEY_LINE_TYPE = "5"
        @JvmField val KEY_LINE_ANCHOR = "6"
        @JvmField val KEY_POSITION = "7"
        @JvmField val KEY_POSITION_ANCHOR = "8"
        @JvmField val KEY_TEXT_SIZE_TYPE = "9"
        @JvmField val KEY_TEXT_SIZE = "10"
        @JvmField val KEY_SIZE = "11"
        @JvmField val KEY_BITMAP_HEIGHT = "12"
        @JvmField val KEY_WINDOW_COLOR_SET = "13"
        @JvmField val KEY_WINDOW_COLOR = "14"
        @JvmField val KEY_VERTICAL_TYPE = "15"
        @JvmField val KEY_SHEAR_DEGREES = "16"
    }
}

/** A ruby annotation span: its text and position. */
class AnnotationSpan(@JvmField val text: String, @JvmField val position: Int) {
    companion object {
        @JvmField val KEY_TEXT = "0"
        @JvmField val KEY_POSITION = "1"
    }
}

/** A text-emphasis span: mark shape, fill and position. */
class EmphasisSpan(@JvmField val shape: Int, @JvmField val fill: Int, @JvmField val position: Int) {
    companion object {
        @JvmField val KEY_SHAPE = "0"
        @JvmField val KEY_FILL = "1"
        @JvmField val KEY_POSITION = "2"
    }
}

/** A horizontal-in-vertical marker span. */
class MarkerSpan

/** One span as a bundle: its range, flags, type tag and parameters. */
object SpanBundles {
    @JvmField val KEY_START = "0"
    @JvmField val KEY_END = "1"
    @JvmField val KEY_FLAGS = "2"
    @JvmField val KEY_TYPE = "3"
    @JvmField val KEY_PARAMS = "4"

    @JvmStatic
    fun bundleSpan(spanned: Spanned, span: Any, type: Int, params: Bundle?): Bundle = Bundle().apply {
        putInt(KEY_START, spanned.getSpanStart(span))
        putInt(KEY_END, spanned.getSpanEnd(span))
        putInt(KEY_FLAGS, spanned.getSpanFlags(span))
        putInt(KEY_TYPE, type)
        if (params != null) putBundle(KEY_PARAMS, params)
    }
}
