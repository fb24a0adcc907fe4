package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.graphics.IconData

/** The icons the decompiled AdCardLambda body (app.draw) asks for: material-icons-core's. */
object DpUnits {
    /** Icons.Filled.Close. */
    @JvmStatic fun closeIcon(): IconData = IconData(Icons.Filled.Close)
}
