// Stand-ins for the compose-animation composable that SwitchingComposableAction (app.ui) case 20 restarts
// and its state; the library keeps that composable private.
package animation

import androidx.compose.runtime.Composer

interface AnimatedState

interface AnimatedHost {
    fun render(state: AnimatedState, composer: Composer, changed: Int)
}
