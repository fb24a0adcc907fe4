// Forwarding declarations: the paywall composables of app.ui3's PaywallUi.kt under the names
// app.ui.ScreenContentLambda calls them by: BrandProof is SocialProof, ReassureText is ReassureNote, and
// secondaryColor (called with the Composer alone) returns the palette's colour packed.
@file:JvmName("PaywallUiKt")

package app.ui.screencontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui3.ReassureNote
import app.ui3.SocialProof

/** SocialProof(). */
@Composable
fun BrandProof() = SocialProof()

/** ReassureNote(). */
@Composable
fun ReassureText() = ReassureNote()

/** app.ui3.secondaryColor(), packed, run through [composer]. */
@Suppress("UNCHECKED_CAST")
fun secondaryColor(composer: Composer): Long =
    ((@Composable { app.ui3.secondaryColor() }) as (Composer, Int) -> Color)(composer, 0).value.toLong()
