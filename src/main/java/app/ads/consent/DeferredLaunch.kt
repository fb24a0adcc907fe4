package app.ads.consent

import app.signal.CancelSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs the block for one value, then cancels the outer scope; the variant picks the cancellation signal.
class DeferredLaunch<T>(
    private val block: suspend (T) -> Unit,
    private val value: T,
    private val scope: CoroutineScope,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        when (variant) {
            0 -> {
                // The scope is cancelled only after the block returns; if a newer value cancels
                // this launch first, collection keeps going.
                block(value)
                scope.cancel(RestartSignal())
            }
            else -> {
                block(value)
                scope.cancel(CancelSignal())
            }
        }
    }
}
