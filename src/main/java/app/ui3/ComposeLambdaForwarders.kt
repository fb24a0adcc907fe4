// Forwarding declarations: ComposeLambdaDispatcher kinds 0 and 1 are the restart lambdas of two paywall
// composables and call them with the Composer and changed flags as arguments (their compiled form); these run
// the composables through that Composer (ComposeForwarders.compose).
package app.ui3

import androidx.compose.runtime.Composer
import app.dispatch.compose

/** PlansUnavailable(). */
fun PlansUnavailable(composer: Composer, changed: Int) = compose(composer) { PlansUnavailable() }

/** The paywall's loading state, LoadingState(). */
fun PaywallLoading(composer: Composer, changed: Int) = compose(composer) { LoadingState() }
