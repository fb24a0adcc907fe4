// Declarations for the Compose-runtime internals that the copies in app.ui.state name under
// invented names. Where the runtime has a public counterpart the declaration extends or forwards to it
// (RememberObserver, DisposableEffectResult); the rest are
// internal to the runtime and get the smallest shape their callers use.
package app.ui.state

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.RememberObserver
import functions.Callback
import flows.FlowSource
import flows.SharedFlowSource

/** RememberObserver under the runtime's older names: entered, abandoned and left a composition. */
interface LifecycleHook : RememberObserver {
    fun onEnter()

    fun onAbandon()

    fun onLeave()

    override fun onRemembered() = onEnter()

    override fun onAbandoned() = onAbandon()

    override fun onForgotten() = onLeave()
}

/** What a DisposableEffect's factory returns: DisposableEffectResult. */
interface SemanticsKey : DisposableEffectResult

/** A composition-local map (the runtime's CompositionLocalMap is sealed, so this stands beside it). */
interface CompositionContextHolder

/** The runtime's internal ValueHolder: a composition local's value read against a local map. */
interface ValueSource {
    fun read(holder: CompositionContextHolder?): Any?
}

/** A state (MutableState) a DynamicValueHolder wraps. */
interface RenderNode2 : ReadableState

/** A retained value's holder, released when it leaves or is abandoned. */
interface RetainedScope {
    fun release()
}

/** One queued change to a RecomposerBridge's slots. */
interface PendingOperation

/** Runs work queued for a frame. */
interface Scheduler {
    fun runPending()
}

/** A composition whose value a ValueProvider computes. */
interface CompositionNode {
    fun compute(): Any?
}

/** The token a ValueProvider is built with (not stored). */
class ValueToken

/** A composition local as ProvidedValue keeps it. */
open class ProvidedValueKey

/** The slot table a ProvidedValue belongs to. */
open class SlotTable

/** Reports a broken runtime invariant before the caller throws. */
object ErrorReporter {
    @JvmStatic fun report(message: String) {
        android.util.Log.e("ComposeRuntime", message)
    }
}

/** A snapshot-state observer: slots observed per source, changes queued and applied under [lock]. */
abstract class ObservationHost(@JvmField val kind: Int) {
    @JvmField val lock = Any()

    abstract fun queueRemoval(source: FlowSource)

    abstract fun flushPending()

    abstract fun clearAll()

    abstract fun observerFor(source: FlowSource): Callback

    abstract fun stopObserving(source: SharedFlowSource)
}

/** A listener that can be turned off: isEnabled tells whether it runs. */
interface Dispatchable {
    fun isEnabled(): Boolean
}
