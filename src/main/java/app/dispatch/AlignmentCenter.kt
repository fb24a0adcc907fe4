package app.dispatch

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The default background shape the decompiled AdCardLambda body (app.draw) passes: RectangleShape. */
object AlignmentCenter {
    @JvmField val DEFAULT: Shape = RectangleShape
}
