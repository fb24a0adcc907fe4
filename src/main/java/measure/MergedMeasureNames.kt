// Names that SwitchingComposableAction (app.ui) cases 4 and 11 give compose-ui's measure types.
package measure

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope

typealias LayoutPolicy = MeasurePolicy
typealias SubcomposeScope = SubcomposeMeasureScope
