// Compose layout values the ad card (app.draw.AdCardLambda) types and builds under these names.
// Each forwards to the foundation-layout API it names; the measure policies are the real ones, wrapped.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.MeasurePolicy as LayoutMeasurePolicy

/** A column's MeasurePolicy (ColumnLayout.measurePolicy); equal when the policies are. */
class ColumnMeasurePolicy(@JvmField val policy: LayoutMeasurePolicy) : LayoutMeasurePolicy by policy {
    override fun equals(other: Any?) = other is ColumnMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** A row's MeasurePolicy (RowLayout.measurePolicy); equal when the policies are. */
class RowMeasurePolicy(@JvmField val policy: LayoutMeasurePolicy) : LayoutMeasurePolicy by policy {
    override fun equals(other: Any?) = other is RowMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** A column's vertical Arrangement. */
class ColumnArrangement(@JvmField val arrangement: Arrangement.Vertical)

/** Arrangements: the column's Top and the row's Start. */
object ArrangementSpecs {
    @JvmField val top = ColumnArrangement(Arrangement.Top)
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
