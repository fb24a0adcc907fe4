// Declarations for the coroutine pieces the decompiled LayoutHelpers.executeOnMain names: a job holder
// that runs a block on a dispatcher, and the main-dispatcher key (kotlinx.coroutines' Dispatchers.Main).
package jobs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A dispatcher choice. */
class AdRemoteConfig(@JvmField val dispatcher: CoroutineDispatcher) {
    companion object {
        @JvmField val Main = AdRemoteConfig(Dispatchers.Main)
    }
}

/** Something a job runs for. */
interface JobSource

/** Runs a block on a dispatcher and gives its result. */
interface JobHolder : JobSource {
    fun execute(dispatcher: AdRemoteConfig, block: (Any?) -> Any?): Any?
}
