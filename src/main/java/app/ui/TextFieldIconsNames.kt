// Forwarding declarations for the decompiled app.ui.TextFieldIconsContent: members it calls on the
// foundation-layout holders c0.e2_2 (SizeKt) and c0.g_2 (Arrangement) and on r2.d0_2 (LayoutIdKt), and
// EnterTransition/ExitTransition plus under their minified name a.
package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp

/** modifier.defaultMinSize(minWidth.dp, minHeight.dp) (NaN is Dp.Unspecified). */
fun c0.e2_2.a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

/** Arrangement.Start. */
val c0.g_2.a: Arrangement.Horizontal get() = Arrangement.Start

/** this + other. */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

/** this + other. */
fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other

/** modifier.layoutId(id) (r2.d0_2 is ui-layout's LayoutIdKt). */
fun r2.d0_2.l(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
