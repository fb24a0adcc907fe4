package app.graphics

import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect

/** Compose-ui graphics helpers under the name ViewModelSuspendLambda's scroll-capture branch uses. */
object ColorSpace {
    fun toAndroidRect(rect: IntRect): android.graphics.Rect = rect.toAndroidRect()
}
