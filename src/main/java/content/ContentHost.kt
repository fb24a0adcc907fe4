// Stand-in for the composable ComposeBlockFunction's last kind re-enters with a modifier (not identified: an empty
// box that takes the modifier). The restart lambda gets its Composer as an argument, so the box runs through
// ComposeForwarders.compose; a set mask bit takes the default modifier.
package content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.compose

object ContentHost {
    @JvmStatic
    fun render(modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
        compose(composer) { Box(if (mask and 1 != 0 || modifier == null) Modifier else modifier) }
    }
}
