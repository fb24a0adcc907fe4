/*
 * The job holder is shared across every emission of one collection, so each new value can find the
 * launch started for the previous one. Variant 0 uses RestartSignal and any other value uses
 * CancelSignal, both to stop the previous launch and inside DeferredLaunch.
 */
package app.ads.consent

import app.signal.CancelSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Cancels and awaits the previous launch before starting the block for the new value.
class StateCollector<T>(
    private val job: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend (T) -> Unit,
    private val variant: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (variant) {
            0 -> {
                val currentJob = job.element
                if (currentJob != null) {
                    currentJob.cancel(RestartSignal())
                    // Joining before relaunching keeps two runs of block from overlapping.
                    currentJob.join()
                }
                // When a block finishes, DeferredLaunch cancels scope, which also ends this
                // collection.
                job.element = scope.launch(start = CoroutineStart.DEFAULT, block = DeferredLaunch(block, value, scope, 0))
            }
            else -> {
                val currentJob = job.element
                if (currentJob != null) {
                    currentJob.cancel(CancelSignal())
                    currentJob.join()
                }
                job.element = scope.launch(start = CoroutineStart.DEFAULT, block = DeferredLaunch(block, value, scope, 1))
            }
        }
    }
}
