// Declarations for Compose UI node internals as LayoutHelpers uses them: the layout
// owner, a semantics node's intrinsic measure and its request kinds, and a default value holder.
package node

import layout.IntrinsicRequest
import layout.MeasureContext
import layout.MeasuredSize

interface Owner {
    fun getLayoutDirection(): Any?
}

enum class SemanticsIntrinsicSize { Min, Max }

enum class SemanticsIntrinsicDimension { Width, Height }

interface SemanticsProperties {
    fun measure_3p2s80s(context: MeasureContext, request: IntrinsicRequest, constraints: Long): MeasuredSize
}

/** The unspecified packed value (0x7FC000007FC00000, two NaN floats), as Size and Offset use it. */
object DefaultValues {
    @JvmField val Companion = androidx.compose.ui.geometry.Size.Companion
    @JvmField val defaultLong = 0x7FC000007FC00000L
}
