// Forwarding declarations for the compose-foundation layout pieces that SwitchingComposable and
// SwitchingComposableAction (app.ui) use: measure policies, scopes, padding and arrangements. Each names the
// real API it forwards to; the composable ones run with the Composer passed in.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import app.ui.composeValue

object ColumnPolicies {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composeValue(composer) { columnMeasurePolicy(arrangement, alignment) }
}

object RowPolicies {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composeValue(composer) { rowMeasurePolicy(arrangement, alignment) }
}

object ColumnScopeObject {
    @JvmField val INSTANCE: ColumnScope = ColumnScopeInstance
}

object RowScopeObject {
    @JvmField val INSTANCE: RowScope = RowScopeInstance
}

object Spacings {
    /** Arrangement.Top, Column's default. */
    val column: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Start, Row's default. */
    val row: Arrangement.Horizontal = Arrangement.Start
}

object Paddings {
    /** Modifier.padding(horizontal, vertical) (with its $default mask). */
    fun pad(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier = modifier.padding(horizontal, vertical)
}

/** BoxWithConstraints' scope: the subcompose scope and the constraints it measures with. */
class ConstrainedScope(val scope: Any?, val constraints: Long)
