package layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Forwarding declaration: foundation-layout's Modifier.size, in whole dp, under the names the calling code uses. */
object SizeModifiers {
    /** modifier.size(size.dp). */
    @JvmStatic fun withSize(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** The same under the other name the calling code uses (app.ui.ScreenContentLambda). */
    @JvmStatic fun size(modifier: Modifier, size: Int): Modifier = withSize(modifier, size)
}
