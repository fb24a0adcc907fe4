// The caption colour and string lookup the app.ads.consent.DialogButtonContent calls in app.ui3:
// captionColor is the paywall palette's muted colour (secondaryColor), stringResource is Compose's.
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The paywall's muted caption colour (secondaryColor()). */
@Composable
fun captionColor(): Color = secondaryColor()

/** Compose's stringResource(id). */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
