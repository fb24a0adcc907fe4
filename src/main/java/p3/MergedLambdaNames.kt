// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-text's style types.
package p3

import androidx.compose.ui.text.style.LineHeightStyle

typealias a0_2 = androidx.compose.ui.text.style.TextDecoration
typealias b_2 = androidx.compose.ui.text.style.BaselineShift
typealias c0_2 = androidx.compose.ui.text.style.TextDirection
typealias f_2 = androidx.compose.ui.text.style.Hyphens
typealias i0_2 = androidx.compose.ui.text.style.TextGeometricTransform
typealias k0_2 = androidx.compose.ui.text.style.TextIndent
typealias p_2 = LineHeightStyle.Alignment
typealias v_2 = LineHeightStyle
typealias y_2 = androidx.compose.ui.text.style.TextAlign

/** LineHeightStyle.Trim of its int value. */
fun u_2(value: Int): LineHeightStyle.Trim =
    listOf(LineHeightStyle.Trim.None, LineHeightStyle.Trim.FirstLineTop, LineHeightStyle.Trim.LastLineBottom, LineHeightStyle.Trim.Both)
        .first { it.hashCode() == value }

/** LineHeightStyle.Mode of its int value. */
fun s_2(value: Int): LineHeightStyle.Mode =
    listOf(LineHeightStyle.Mode.Fixed, LineHeightStyle.Mode.Minimum, LineHeightStyle.Mode.Tight).first { it.hashCode() == value }
