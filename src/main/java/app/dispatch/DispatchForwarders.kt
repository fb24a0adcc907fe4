// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) uses from its own package: the graphics
// layer's scope and spec, and colour helpers beside ColorValue and Colors (ColorForwarders.kt).
package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.round

/** ui-graphics' ReusableGraphicsLayerScope (internal; stand-in): its setters, the changed-field mask, density. */
interface ReusableLayerScope {
    var rotationZ: Float
    var mutatedFields: Int
    var blendMode: Int
    val density: Float

    fun setScaleX(value: Float)

    fun setScaleY(value: Float)

    fun setAlpha(value: Float)

    fun setTranslationX(value: Float)

    fun setTranslationY(value: Float)

    fun setShadowElevation(value: Float)

    fun setCameraDistance(value: Float)

    fun setTransformOrigin(value: Long)

    fun setShape(value: Shape)

    fun setClip(value: Boolean)

    fun setAmbientShadowColor(value: Long)

    fun setSpotShadowColor(value: Long)

    fun setCompositingStrategy(value: Int)
}

/** The graphics-layer modifier's element (internal; stand-in): its values, colours and transform origin packed. */
interface LayerSpec {
    val scaleX: Float
    val scaleY: Float
    val alpha: Float
    val shadowElevation: Float
    val rotationZ: Float
    val cameraDistance: Float
    val transformOrigin: Long
    val shape: Shape
    val clip: Boolean
    val ambientShadowColor: Long
    val spotShadowColor: Long
    val blendMode: Int
}

/** Color(color).convert(space), packed. */
fun ColorValue.convert(color: Long, space: ColorSpace): Long = Color(color.toULong()).convert(space).value.toLong()

/** Color(color). */
operator fun ColorValue.invoke(color: Long): Color = Color(color.toULong())

/** drawContext.graphicsLayer. */
val DrawContext.layer
    get() = graphicsLayer

/** positionInRoot(), rounded and packed: x in the high 32 bits, y in the low 32. */
fun LayoutCoordinates.rootPosition(): Long = positionInRoot().round().let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xffffffffL) }

/** A solid fill of a packed colour (SolidColor), as app.ui.ScreenContentLambda builds its icon path. */
class ColorStop(@JvmField val color: Long)

/** The path-effect companion app.ui.ScreenContentLambda reads and drops (R8's leftover of a stroke default). */
object PathEffectFactory {
    @JvmField val Companion: Any = PathEffectFactory
}
