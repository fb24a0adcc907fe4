// Declarations app.ui.ScreenContentLambda (R8-merged composable lambdas) reaches under these names: material-icons-core's icons.
package resources

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import vector.IconData

object ArrowIcons {
    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic fun arrowBack(): IconData = IconData(Icons.AutoMirrored.Filled.ArrowBack)
}

object DpUnits {
    /** Icons.Filled.Close. */
    @JvmStatic fun close(): IconData = IconData(Icons.Filled.Close)
}
