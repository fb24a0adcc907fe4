// The declaration app.ads.consent.PaywallContentLambda calls that is not in the tree: the lifecycle observer of
// its case 0.
package app.ads.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.compose

/** Observes [owner]'s lifecycle while in the composition: each event goes to onEvent, and leaving calls onDisposed. */
object LifecycleEffects {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observe(owner: LifecycleOwner, onEvent: Function1<*, *>, onDisposed: Function0<*>, composer: Composer, changed: Int) =
        compose(composer) {
            DisposableEffect(owner) {
                val observer = LifecycleEventObserver { _, event -> (onEvent as (Any?) -> Any?)(event) }
                owner.lifecycle.addObserver(observer)
                onDispose {
                    owner.lifecycle.removeObserver(observer)
                    onDisposed()
                }
            }
        }
}
