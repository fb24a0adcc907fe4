// Members under the minified (R8) names that the merged lambda classes (app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher) call on real library types: each extension
// forwards to the real member it names. The value classes' packed forms (Long or Int) are rebuilt from
// their public parts; an Int-backed value class's hashCode is its value.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.lambdanames

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.SendChannel

// State

/** state.value (the getter the code calls by name). */
fun <T> State<T>.getValue(): T = value

/** state.value = value. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** floatState.floatValue. */
fun FloatState.k(): Float = floatValue

/** intState.intValue. */
fun IntState.k(): Int = intValue

// material3

/** A value check: d(value) tells whether a state may move to value. */
class ValueGate(@JvmField val d: (Any?) -> Any?)

/** The sheet's anchored state as its collapse reads it: d = may it move to a value (PartiallyExpanded needs that anchor). */
val SheetState.d: ValueGate
    get() = ValueGate { it != SheetValue.PartiallyExpanded || hasPartiallyExpandedState }

/** The drawer's anchored state: e() = its current offset. */
fun interface OffsetSource {
    fun e(): Float
}

/** drawerState's anchored state (its offset is drawerState.currentOffset). */
val DrawerState.b: OffsetSource
    get() = OffsetSource { currentOffset }

/** LazyListState's scroll position: b = first visible item index, c = its scroll offset (as int states). */
class ListScrollPosition(@JvmField val b: IntState, @JvmField val c: IntState)

val LazyListState.e: ListScrollPosition
    get() = ListScrollPosition(mutableIntStateOf(firstVisibleItemIndex), mutableIntStateOf(firstVisibleItemScrollOffset))

// Kotlin and coroutines

/** regex.toPattern(). */
val Regex.n: java.util.regex.Pattern
    get() = toPattern()

/** context + element. */
fun CoroutineContext.w(element: CoroutineContext.Element): CoroutineContext = plus(element)

/** channel.trySend(element). */
fun SendChannel<Any?>.t(element: Any?) = trySend(element)

// ui-platform, ui-geometry, ui-unit, ui-graphics

/** uriHandler.openUri(uri). */
fun UriHandler.a(uri: String) = openUri(uri)

/** Offset a == Offset b, on packed values. */
fun Offset.Companion.b(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

/** IntSize's packed value: width in the high 32 bits, height in the low 32. */
val IntSize.a: Long
    get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** IntSize a == IntSize b, on packed values. */
fun IntSize.Companion.a(a: Long, b: Long): Boolean = a == b

/** TextUnit's packed value: its type in the high 32 bits, its value's float bits in the low 32. */
val TextUnit.a: Long
    get() = (type.hashCode().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)


/** TextUnit.Unspecified, packed. */
val TextUnit.Companion.c: Long
    get() = TextUnit.Unspecified.a

/** The value of a packed TextUnit. */
fun TextUnit.Companion.c(packed: Long): Float = Float.fromBits(packed.toInt())

/** The packed type of a packed TextUnit. */
fun TextUnit.Companion.b(packed: Long): Long = packed and 0xff00000000L

/** Packed TextUnit a == b. */
fun TextUnit.Companion.a(a: Long, b: Long): Boolean = a == b

/** TextUnitType's packed value. */
val TextUnitType.a: Long
    get() = hashCode().toLong() shl 32

/** Packed TextUnitType a == b. */
fun TextUnitType.Companion.a(a: Long, b: Long): Boolean = a == b

/** Shadow: a = colour (packed), b = offset (packed), c = blur radius. */
val Shadow.a: Long
    get() = color.value.toLong()
val Shadow.b: Long
    get() = offset.packedValue
val Shadow.c: Float
    get() = blurRadius

/** shape.createOutline(size, layoutDirection, density), the size packed as its float bits (width high, height low). */
fun Shape.createOutline_Pq9zytI(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(size), layoutDirection, density)

// ui-text

/** annotatedString.text. */
val AnnotatedString.o: String
    get() = text

/** annotatedString.annotations (internal to ui-text). */
@Suppress("UNCHECKED_CAST")
val AnnotatedString.n: List<AnnotatedString.Range<out Any>>?
    get() = e3.n0_2.annotations(this) as List<AnnotatedString.Range<out Any>>?

/** Range: a = item, b = start, c = end, d = tag. */
val AnnotatedString.Range<*>.a: Any?
    get() = item
val AnnotatedString.Range<*>.b: Int
    get() = start
val AnnotatedString.Range<*>.c: Int
    get() = end
val AnnotatedString.Range<*>.d: String
    get() = tag

/** LinkAnnotation.Url: a = url, b = styles, c = its listener. */
val LinkAnnotation.Url.a: String
    get() = url
val LinkAnnotation.Url.b
    get() = styles
val LinkAnnotation.Url.c
    get() = linkInteractionListener

/** LinkAnnotation.Clickable: a = tag, b = styles, c = its listener. */
val LinkAnnotation.Clickable.a: String
    get() = tag
val LinkAnnotation.Clickable.b
    get() = styles
val LinkAnnotation.Clickable.c
    get() = linkInteractionListener

/** TextRange's packed value: start in the high 32 bits, end in the low 32. */
val TextRange.a: Long
    get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

/** Packed TextRange a == b. */
fun TextRange.Companion.b(a: Long, b: Long): Boolean = a == b

/** TextFieldValue: b = selection (packed), c = composition. */
val TextFieldValue.b: Long
    get() = selection.a
val TextFieldValue.c: TextRange?
    get() = composition

/** offsetMapping.originalToTransformed(offset). */
fun OffsetMapping.w(offset: Int): Int = originalToTransformed(offset)

/** TextLayoutResult: b = multiParagraph, e = getLineLeft, f = getLineRight. */
val TextLayoutResult.b: MultiParagraph
    get() = multiParagraph
fun TextLayoutResult.e(line: Int): Float = getLineLeft(line)
fun TextLayoutResult.f(line: Int): Float = getLineRight(line)

/** MultiParagraph: d = getLineForOffset, f = getLineTop, b = getLineBottom. */
fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)
fun MultiParagraph.f(line: Int): Float = getLineTop(line)
fun MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** TextDecoration.mask. */
val TextDecoration.a: Int
    get() = mask

/** TextGeometricTransform: a = scaleX, b = skewX. */
val TextGeometricTransform.a: Float
    get() = scaleX
val TextGeometricTransform.b: Float
    get() = skewX

/** TextIndent: a = firstLine, b = restLine (packed). */
val TextIndent.a: Long
    get() = firstLine.a
val TextIndent.b: Long
    get() = restLine.a

/** FontWeight.weight. */
val FontWeight.n: Int
    get() = weight

/** BaselineShift.multiplier. */
val BaselineShift.a: Float
    get() = multiplier

/** The int values of TextAlign, TextDirection, Hyphens, FontStyle and FontSynthesis. */
val TextAlign.a: Int
    get() = hashCode()
val TextDirection.a: Int
    get() = hashCode()
val Hyphens.a: Int
    get() = hashCode()
val FontStyle.a: Int
    get() = hashCode()
val FontSynthesis.a: Int
    get() = hashCode()

/** LineHeightStyle: a = alignment's topRatio, b = trim's int value, c = mode's int value. */
val LineHeightStyle.a: Float
    get() = alignment.a
val LineHeightStyle.b: Int
    get() = trim.hashCode()
val LineHeightStyle.c: Int
    get() = mode.hashCode()

/** LineHeightStyle.Alignment's topRatio (a Float-backed value class: its hashCode is the float's bits). */
val LineHeightStyle.Alignment.a: Float
    get() = Float.fromBits(hashCode())

/** LocaleList.localeList. */
val LocaleList.n: List<Locale>
    get() = localeList

/** Locale.platformLocale. */
val Locale.a: java.util.Locale
    get() = platformLocale
