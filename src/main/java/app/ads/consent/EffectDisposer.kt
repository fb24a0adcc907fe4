package app.ads.consent

import androidx.lifecycle.v_2
import kotlin.jvm.internal.Ref
import lifecycleeffects.StartStopObserver
import lifecycleeffects.StopOrDisposeEffect
import runtime.DisposableResult
import saveable.SavedStateStore
import saveable.StateRegistry
import snapshots.SnapshotMap
import systembars.BarAppearanceController
import tracking.KeyTracker

// Dispose actions of several effects; typeTag selects the one to run.
class EffectDisposer(
    @JvmField val handle: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val typeTag: Int
) : DisposableResult {

    /**
     * The roles of handle, arg1 and arg2 depend on typeTag.
     */
    override fun dispose() {
        when (typeTag) {
            // handle runs first, then the observer is removed from the owner's lifecycle.
            0 -> {
                (handle as Function0<*>).invoke()
                (arg1 as v_2).lifecycle.b(arg2 as LifecycleEffectObserver)
            }
            1 -> {
                val adsPresenter = handle as BarAppearanceController?
                if (adsPresenter != null) {
                    val statusBars = arg1 as Boolean?
                    if (statusBars != null) {
                        adsPresenter.setLightStatusBars(statusBars)
                    }
                    val navigationBars = arg2 as Boolean?
                    if (navigationBars != null) {
                        adsPresenter.setLightNavigationBars(navigationBars)
                    }
                }
            }
            // The observer is removed before the stop effect runs. The ref is read at dispose
            // time, so the most recently stored effect is the one run, and null is skipped.
            2 -> {
                (arg1 as v_2).lifecycle.b(handle as StartStopObserver)
                val disposable = (arg2 as Ref.ObjectRef<*>).element as StopOrDisposeEffect?
                disposable?.runStopOrDisposeEffect()
            }
            3 -> {
                val subscriptionList = handle as SavedStateStore
                val savedState = arg1
                val current = subscriptionList.registries.remove(savedState)
                val registry = arg2 as StateRegistry
                // State is saved only if the removed registry is this one, so a registry that
                // replaced it under the same key is left alone. An empty save removes the entry
                // instead of storing it.
                if (current === registry) {
                    val map = subscriptionList.savedStates
                    val saved = registry.performSave()
                    if (saved.isEmpty()) {
                        map.remove(savedState)
                    } else {
                        map[savedState] = saved
                    }
                }
            }
            else -> {
                val map = handle as SnapshotMap
                val key = arg1
                map.remove(key)
                (arg2 as KeyTracker).entries.remove(key)
            }
        }
    }

    /**
     * Reorders the arguments into the tag-2 layout: observer as handle, owner as arg1, disposable
     * as arg2.
     */
    constructor(owner: v_2, observer: StartStopObserver, disposable: Ref.ObjectRef<*>) : this(observer, owner, disposable, 2)
}
