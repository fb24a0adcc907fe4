// Declarations for the library names in CommonUtils.kt that the served libraries have only as internal,
// package-private or shaded (obfuscated) classes. Each is the smallest shape CommonUtils' lines use.
package app.zalvinor.util

import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.core.graphics.PathParser
import androidx.core.os.BundleCompat
import java.lang.reflect.Method

/** Page stepping of a pager-like view; CommonUtils' view part implements it. */
interface IndexNavigator {
    fun getNextIndex(pageIndex: Int): Int

    fun getPrevIndex(pageIndex: Int): Int

    fun getPrevIndexSkippingGaps(pageIndex: Int): Int

    fun getNextIndexSkippingGaps(pageIndex: Int): Int
}

// Play Billing's shaded Guava AbstractFuture pieces (futures, waiter, listener) under their minified names.
class p1_2

class d1_2

class c1_2

class x0

/** Play Billing's shaded protobuf ByteString: e() = size(), b(i) = byteAt(i). */
abstract class d2_2 {
    abstract fun e(): Int

    abstract fun b(index: Int): Byte
}

/** The Android SDK level as kotlin-stdlib's platform check reads it; null when unknown. */
object ApiLevel {
    val sdkInt: Int? = runCatching { Build.VERSION.SDK_INT }.getOrNull()
}

/** Throwable.addSuppressed found by reflection, for platforms that don't link it directly. */
object ThrowableMethods {
    val addSuppressed: Method? = runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
}

/** kotlinx-coroutines' internal buffered channel close (closeOrCancelImpl(cause, cancel)). */
interface ChannelBuffer {
    fun closeWith(cause: Throwable?, cancel: Boolean)
}

/** Compose's internal DensityWithConverter: density, font scale and the sp converter. */
data class ScreenDensity(val density: Float, val fontScale: Float, val converter: FontScaleConverter)

/** Compose's internal LinearFontScaleConverter: sp and dp scale by the font scale alone. */
class LinearScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}

/** kotlin.enums' internal EnumEntriesList: the entries as a list. */
class EntriesList(entries: Array<Enum<*>>) : List<Enum<*>> by entries.asList()

/** Compose runtime's internal SlotReader, the members CommonUtils reads. */
interface SlotCursor {
    val parent: Int
    val groupEnd: Int

    fun skipToGroupEnd()

    fun isNode(index: Int): Boolean

    fun endGroup()
}

// Lazy-layout internals (measure scope, item provider, measurable, measured item) as createItemLayout uses them.
interface LazyMeasureScope {
    fun measurablesAt(index: Int): List<*>
}

interface ItemProvider {
    fun getKey(index: Int): Any
}

interface Measurable2 {
    fun measure(constraints: Long): Any
}

interface ItemAlignment

interface SemanticsProperties

class MeasuredItem(
    val index: Int,
    val flags: Int,
    val placeables: List<*>,
    val constraints: Long,
    val key: Any,
    val alignment: ItemAlignment,
    val semantics: SemanticsProperties,
)

/** The Parcelable type getParcelableCompat accepts. */
interface ParcelRequest : Parcelable

/** API 34's typed Bundle.getParcelable, through androidx.core's BundleCompat. */
object BundleApi34 {
    fun getParcelable(key: String, bundle: Bundle): Any? = BundleCompat.getParcelable(bundle, key, ParcelRequest::class.java)
}

/** androidx.core's PathParser.PathDataNode, whose constructors are package-private; toPath forwards to PathParser. */
class PathNode(val type: Char, val params: FloatArray) {
    constructor(node: PathNode) : this(node.type, node.params.copyOf())

    companion object {
        fun toPath(nodes: Array<PathNode>, path: Path) {
            path.set(PathParser.createPathFromPathData(nodes.joinToString(" ") { it.type + it.params.joinToString(",") }))
        }
    }
}
