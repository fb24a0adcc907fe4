/*
 * Holds the data needed to undo one effect and performs that undo when dispose() is called.
 * typeTag fixes how handle, arg1 and arg2 are cast, so the three values must be supplied in the
 * order the matching branch expects.
 */
package app.ads.consent

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import lifecycleeffects.StartStopObserver
import lifecycleeffects.StopOrDisposeEffect
import saveable.SavedStateStore
import saveable.StateRegistry
import tracking.KeyTracker

// Dispose actions of several effects; typeTag selects the one to run.
class EffectDisposer(
    @JvmField val handle: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val typeTag: Int
) : DisposableEffectResult {

    override fun dispose() {
        when (typeTag) {
            // Runs the stored function first, then detaches the observer from the owner's
            // lifecycle.
            0 -> {
                (handle as Function0<*>).invoke()
                (arg1 as LifecycleOwner).lifecycle.removeObserver(arg2 as LifecycleEventObserver)
            }
            1 -> {
                // A null controller skips the branch. Each bar's light-appearance flag is set only
                // when a Boolean was supplied, so null leaves that bar unchanged.
                val insetsController = handle as WindowInsetsControllerCompat?
                if (insetsController != null) {
                    val statusBars = arg1 as Boolean?
                    if (statusBars != null) {
                        insetsController.isAppearanceLightStatusBars = statusBars
                    }
                    val navigationBars = arg2 as Boolean?
                    if (navigationBars != null) {
                        insetsController.isAppearanceLightNavigationBars = navigationBars
                    }
                }
            }
            2 -> {
                (arg1 as LifecycleOwner).lifecycle.removeObserver(handle as StartStopObserver)
                // The ObjectRef may still be empty when disposal happens, in which case there is
                // no stop or dispose effect to run.
                val disposable = (arg2 as Ref.ObjectRef<*>).element as StopOrDisposeEffect?
                disposable?.runStopOrDisposeEffect()
            }
            3 -> {
                val stateStore = handle as SavedStateStore
                val savedState = arg1
                // The registry is removed for this key whatever the outcome.
                val current = stateStore.registries.remove(savedState)
                val registry = arg2 as StateRegistry
                // It is saved only if the removed registry is the one this effect registered. If
                // another registry took the key, nothing is written.
                if (current === registry) {
                    val map = stateStore.savedStates
                    val saved = registry.performSave()
                    // An empty save deletes the key instead of storing an empty entry.
                    if (saved.isEmpty()) {
                        map.remove(savedState)
                    } else {
                        map[savedState] = saved
                    }
                }
            }
            else -> {
                // The key is dropped from both the snapshot map and the tracker's entries.
                val map = handle as SnapshotStateMap<Any?, Any?>
                val key = arg1
                map.remove(key)
                (arg2 as KeyTracker).entries.remove(key)
            }
        }
    }

    /**
     * Maps owner to arg1 and the observer to handle, matching the casts in branch 2.
     */
    constructor(owner: LifecycleOwner, observer: StartStopObserver, disposable: Ref.ObjectRef<*>) : this(observer, owner, disposable, 2)
}
