// A draw transform (ui-graphics' DrawTransform) as EffectDispatcher (kind 4) moves and
// scales the cached border drawing with it.
package transform

class TransformImpl {
    @JvmField var translateX = 0f
    @JvmField var translateY = 0f
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f

    fun translate(x: Float, y: Float) {
        translateX += x
        translateY += y
    }

    fun scale(x: Float, y: Float, pivot: Long) {
        scaleX *= x
        scaleY *= y
    }
}
