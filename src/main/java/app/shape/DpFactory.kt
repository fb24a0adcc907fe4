package app.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes the decompiled AdCardLambda body (app.draw) reads: ROUND is CircleShape. */
object DpFactory {
    @JvmField val ROUND: Shape = CircleShape
}
