// Forwarding declaration: TextIndent (androidx.compose.ui.text.style) from packed TextUnits under the minified
// name the saver lambda calls; TextUnit's packed constructor is internal, reached here by suppressing
// the visibility check.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package p3

import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/** TextIndent(firstLine, restLine), both packed TextUnits. */
fun k0_2(firstLine: Long, restLine: Long): TextIndent = TextIndent(TextUnit(firstLine), TextUnit(restLine))
