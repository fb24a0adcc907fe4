// Declarations app.ads.consent.PaywallContentLambda calls that are not in the tree: the lifecycle observer of its
// case 0, the node helpers it reaches through its ComposeHelpers import, and the usage figure its perk list reads.
package app.ads.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.UsageStatus
import app.dispatch.compose
import d1.s_2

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

/** The runtime helpers PaywallContentLambda names ComposeHelpers, forwarding to d1.s_2. */
object PerkComposeHelpers {
    /** updateChangedFlags(flags). */
    @JvmStatic fun changedFlags(flags: Int): Int = s_2.F(flags)

    /** Updater(composer).set(value, setter). */
    @JvmStatic fun updateNode(composer: Composer, value: Any?, setter: Function2<*, *, *>) = s_2.D(composer, value, setter)

    /** Updater(composer).reconcile(block). */
    @JvmStatic fun applyToNode(composer: Composer, block: Function1<*, *>) = s_2.z(composer, block)
}

/** The free data left, in MB. */
val UsageStatus.remaining: Long get() = remainingMb
