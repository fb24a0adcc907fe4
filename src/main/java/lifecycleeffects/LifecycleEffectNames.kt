// lifecycle-runtime-compose's effect pieces under the names EffectDisposer imports.
package lifecycleeffects

typealias StartStopObserver = androidx.lifecycle.LifecycleEventObserver

typealias StopOrDisposeEffect = androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
