package app.clip

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clipping, under the name the decompiled AdCardLambda body (app.draw) calls it by. */
object PaddingModifiers {
    /** Modifier.clip(shape). */
    @JvmStatic fun padding(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
