// Declarations for Compose UI's intrinsic-measurement internals (NodeMeasuringIntrinsics and
// MeasuringIntrinsics are internal to ui) as LayoutHelpers uses them: the min/max and
// width/height kinds, a request wrapping a measurable, the scope it is measured in and what measuring
// gives back.
package layout

/** Which intrinsic: min or max. */
enum class IntrinsicSize { Min, Max }

enum class IntrinsicSizeList { Min, Max }

/** Which dimension an intrinsic measures. */
enum class IntrinsicDimension { Width, Height }

enum class IntrinsicDimensionList { Width, Height }

/** A measurable whose intrinsics are asked for. */
interface SemanticsWrapper

/** A measure scope that knows its layout direction. */
interface SemanticsResult {
    fun getLayoutDirection(): Any?
}

/** The scope an intrinsic is measured in: the owner's scope and its layout direction. */
class MeasureContext(@JvmField val scope: Any?, @JvmField val layoutDirection: Any?)

/** An intrinsic request: the measurable, min or max, width or height, and which node type asked. */
class IntrinsicRequest(
    @JvmField val measurable: SemanticsWrapper,
    @JvmField val minMax: Any,
    @JvmField val widthHeight: Any,
    @JvmField val kind: Int,
)

/** The measured size. */
interface MeasuredSize {
    fun getWidth(): Int

    fun getHeight(): Int
}

/** A node's measure (measure-3p2s80s: scope, request, packed constraints). */
interface Measurable {
    fun measure_3p2s80s(context: MeasureContext, request: Any?, constraints: Long): MeasuredSize
}

/** A measure policy over several requests. */
interface MeasurePolicy {
    fun measure_3p2s80s(context: MeasureContext, requests: List<*>, constraints: Long): MeasuredSize
}
