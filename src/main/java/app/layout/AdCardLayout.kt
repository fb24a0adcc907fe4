// Compose layout values the decompiled AdCardLambda body (app.draw) types and builds under these names.
// Each forwards to the foundation-layout API it names; the measure policies are the real ones, wrapped.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.MeasurePolicy as LayoutMeasurePolicy

/** A column's MeasurePolicy (BoxLayout.measure); equal when the policies are. */
class BoxMeasure(@JvmField val policy: LayoutMeasurePolicy) : LayoutMeasurePolicy by policy {
    override fun equals(other: Any?) = other is BoxMeasure && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** A row's MeasurePolicy (RowColumnLayout.measurePolicy); equal when the policies are. */
class LayoutPolicy(@JvmField val policy: LayoutMeasurePolicy) : LayoutMeasurePolicy by policy {
    override fun equals(other: Any?) = other is LayoutPolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** A column's vertical Arrangement. */
class BorderModifiers(@JvmField val arrangement: Arrangement.Vertical)

/** Arrangements: the column's Top (border) and the row's Start. */
object ArrangementSpecs {
    @JvmField val border = BorderModifiers(Arrangement.Top)
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}

/** Modifier.fillMaxSize(). */
class FillElement internal constructor() : Modifier by Modifier.fillMaxSize()

/** Size modifiers. */
object SizeModifiers {
    @JvmField val fillElement = FillElement()

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic fun fillFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.size(size.dp). */
    @JvmStatic fun fixedSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** Modifier.padding(start.dp, top.dp, end.dp, bottom.dp). */
object SpacerModifiers {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
