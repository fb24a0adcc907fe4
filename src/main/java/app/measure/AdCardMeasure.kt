// A box's measure policy under the name the AdCardLambda body (app.draw) types it by.
package app.measure

import androidx.compose.ui.layout.MeasurePolicy as LayoutMeasurePolicy

/** A box's MeasurePolicy (app.layout.BoxKt.boxMeasurePolicy); equal when the policies are. */
class MeasurePolicy(@JvmField val policy: LayoutMeasurePolicy) : LayoutMeasurePolicy by policy {
    override fun equals(other: Any?) = other is MeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
