// Declarations for the coroutine pieces LayoutHelpers.executeOnMain names: a job holder that runs a block
// on a dispatcher.
package jobs

import kotlinx.coroutines.CoroutineDispatcher

/** Something a job runs for. */
interface JobSource

/** Runs a block on a dispatcher and gives its result. */
interface JobHolder : JobSource {
    fun execute(dispatcher: CoroutineDispatcher, block: (Any?) -> Any?): Any?
}
