// ui-graphics pieces as EffectDispatcher (kind 4) uses them, under invented names: the
// Android-backed path and image bitmap, their factories, the solid brush, colour helpers and the tint
// filter. The bitmap is a real android.graphics.Bitmap; paths keep their bounds.
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import geometry.RoundedRect

/**
 * Keeps only a bounding rectangle. Added shapes widen it and reset empties it, so bounds() is the
 * union of everything added since the last reset.
 */
class PathImpl {
    private var rect = Rect.Zero

    fun reset() {
        rect = Rect.Zero
    }

    fun op(a: PathImpl, b: Any?, operation: Int) {}

    fun bounds(): Rect = rect

    internal fun union(other: Rect) {
        // An empty rect is replaced rather than merged, so the origin never leaks into the bounds.
        // For example, adding (10,10,20,20) and then (0,5,15,30) gives (0,5,20,30).
        rect = if (rect.isEmpty) other else Rect(
            minOf(rect.left, other.left), minOf(rect.top, other.top), maxOf(rect.right, other.right), maxOf(rect.bottom, other.bottom),
        )
    }
}

object Paths {
    @JvmStatic fun create(): PathImpl = PathImpl()
}

object PathShapes {
    @JvmStatic fun addRect(path: PathImpl, rect: Rect) = path.union(rect)

    /**
     * Only the rounded rect's outer box counts; its corner radii never narrow the bounds.
     */
    @JvmStatic fun addRoundRect(path: PathImpl, rect: RoundedRect) = path.union(Rect(rect.left, rect.top, rect.right, rect.bottom))
}

class ImageBitmapImpl(@JvmField val androidBitmap: Bitmap, private val configValue: Int) {
    fun config(): Int = configValue
}

class ImageCanvas(@JvmField val canvas: android.graphics.Canvas) {
    fun save() = canvas.save()

    fun restore() = canvas.restore()
}

object Images {
    /**
     * Each side is raised to at least 1 because createBitmap rejects zero sizes. Config 1 picks
     * ALPHA_8 and any other value ARGB_8888, and the given number is kept for config().
     */
    @JvmStatic fun create(width: Int, height: Int, config: Int): ImageBitmapImpl = ImageBitmapImpl(
        Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888),
        config,
    )

    @JvmStatic fun canvasOf(image: ImageBitmapImpl): ImageCanvas = ImageCanvas(android.graphics.Canvas(image.androidBitmap))
}

class BitmapConfig(@JvmField val value: Int)

class SolidBrush(@JvmField val color: Long)

object ColorValue {
    /**
     * Opaque black as a packed Compose colour: ARGB 0xFF000000 sits in the high 32 bits, and zero
     * low bits mark sRGB.
     */
    @JvmField val black: Long = 0xFF000000L shl 32

    /** The packed colour with its alpha replaced. */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object TintFilterType {
    @JvmField val Companion = androidx.compose.ui.graphics.ColorFilter.Companion
}

object TintFilters {
    /** ColorFilter.tint(Color(color)). */
    @JvmStatic fun tint(companion: Any, color: Long): Any =
        androidx.compose.ui.graphics.ColorFilter.tint(androidx.compose.ui.graphics.Color(color.toULong()))
}

class RoundedOutline(@JvmField val roundRect: RoundedRect)
