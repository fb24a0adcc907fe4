// Minified material3 text-field pieces app.ui.TextFieldIconsContent uses (internal to
// material3): k1_2 the icons row's measure policy, z1_2 the R8 lambda class of an icon slot's animated
// content, i1_2 the label's horizontal padding.
package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/** Leading icon at the start, trailing icon at the end, the label between them, all vertically centred. */
class k1_2 : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val leading = measurables.firstOrNull { it.layoutId == "leadingIcon" }?.measure(loose)
        val trailing = measurables.firstOrNull { it.layoutId == "trailingIcon" }?.measure(loose)
        val side = (leading?.width ?: 0) + (trailing?.width ?: 0)
        val label = measurables.firstOrNull { it.layoutId == "label" }
            ?.measure(loose.copy(maxWidth = if (loose.hasBoundedWidth) (loose.maxWidth - side).coerceAtLeast(0) else loose.maxWidth))
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else side + (label?.width ?: 0)
        val height = maxOf(constraints.minHeight, leading?.height ?: 0, trailing?.height ?: 0, label?.height ?: 0)
        return layout(width, height) {
            leading?.placeRelative(0, (height - leading.height) / 2)
            label?.placeRelative(leading?.width ?: 0, (height - label.height) / 2)
            trailing?.placeRelative(width - trailing.width, (height - trailing.height) / 2)
        }
    }
}

/** An icon slot's animated content (kind 3 leading, 4 trailing) in its captured colour; it emits nothing here. */
class z1_2(@JvmField val kind: Int, @JvmField val color: Long) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {}
}

object i1_2 {
    /** The label's horizontal padding, in dp (material3's TextFieldPadding). */
    @JvmField val a = 16f
}
