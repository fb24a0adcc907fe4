// Compose-ui platform types under the names ViewModelSuspendLambda's merged library branches (6, 9,
// 10) use; the last two are stand-ins declaring only what their branch touches.
package app.ui.platform

import kotlinx.coroutines.Job

/** Compose-ui's MotionDurationScale, looked up in a coroutine context by its key. */
interface DurationScale {
    companion object {
        val Key = androidx.compose.ui.MotionDurationScale.Key
    }
}

typealias LifecycleWatcher = androidx.lifecycle.LifecycleObserver

/** Branch 6: the pointer-input scope. */
interface InputScope

/** Branch 10: the holder of the recomposer's job. */
interface ScaleSetting {
    var job: Job?
}
