package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.compose

/**
 * Lifecycle events as a composable hears them: while in the composition, [onEvent] gets each event of [owner]'s
 * lifecycle. Called as a compiled composable is (k2_2.c forwards here); it restarts through
 * SwitchingComposableAction (kind 14).
 */
object LifecycleEvents {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun observe(owner: LifecycleOwner, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1260412818)
        compose(c) {
            DisposableEffect(owner) {
                val observer = LifecycleEventObserver { _, event -> onEvent(event) }
                owner.lifecycle.addObserver(observer)
                onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }
        c.endRestartGroup()?.updateScope(SwitchingComposableAction(14, owner, onEvent) as (Composer, Int) -> Unit)
    }
}
