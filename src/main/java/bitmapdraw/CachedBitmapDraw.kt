// The draw action that paints the cached border bitmap (EffectDispatcher kind 4).
package bitmapdraw

import androidx.compose.ui.geometry.Rect
import graphics.ImageBitmapImpl
import kotlin.jvm.internal.Ref

class CachedBitmapDraw(
    @JvmField val bounds: Rect,
    @JvmField val bitmap: Ref.ObjectRef<ImageBitmapImpl?>,
    @JvmField val size: Long,
    @JvmField val tint: Any?,
)
