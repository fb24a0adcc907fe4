/*
 * Turns the read function into a snapshotFlow and collects it with a StateCollector until the flow
 * ends or scope is cancelled. Both branches differ only in the variant passed on, which picks the
 * collector's cancellation signal.
 */
package app.ads.consent

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class StateCollectBlock<T>(
    private val flow: () -> T,
    private val block: suspend (T) -> Unit,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val job = Ref.ObjectRef<Job?>()
                val flow = snapshotFlow(this.flow)
                flow.collect(StateCollector(job, scope, block, 0))
            }
            else -> {
                val job = Ref.ObjectRef<Job?>()
                val flow = snapshotFlow(this.flow)
                flow.collect(StateCollector(job, scope, block, 1))
            }
        }
    }
}
