// Stand-in for the compose-foundation scroll dispatcher that SwitchingComposableAction (app.ui) case 13 scrolls.
package gestures

import androidx.compose.foundation.gestures.ScrollScope

interface ScrollDispatcher {
    val scroller: ScrollScope
}
