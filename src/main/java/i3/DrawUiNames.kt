// Forwarding declaration: FontWeight.Medium under the minified name the decompiled code reads (FontWeight's own
// minified name, i3.b0_2, is in MergedLambdaNames.kt).
package i3

import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Medium. */
val FontWeight.Companion.s: FontWeight get() = Medium
