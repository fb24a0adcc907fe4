// Forwarding declarations for the app.ui.TextFieldIconsContent: members it calls on the
// foundation-layout holder c0.e2_2 (SizeKt), and EnterTransition/ExitTransition plus under their minified name a.
package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** modifier.defaultMinSize(minWidth.dp, minHeight.dp) (NaN is Dp.Unspecified). */
fun c0.e2_2.a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

/** this + other. */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

/** this + other. */
fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
