package app.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.ads.consent.LifecycleEffects

/**
 * Lifecycle events as a composable hears them: while in the composition, [onEvent] gets each event of [owner]'s
 * lifecycle. Called as a compiled composable is, from SwitchingComposableAction (kind 14), which also restarts
 * it.
 */
object LifecycleEvents {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun observe(owner: LifecycleOwner, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1260412818)
        LifecycleEffects.observe(owner, onEvent, {}, c, 0)
        c.endRestartGroup()?.updateScope(SwitchingComposableAction(14, owner, onEvent) as (Composer, Int) -> Unit)
    }
}
