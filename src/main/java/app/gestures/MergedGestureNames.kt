// Stand-ins for the compose-foundation gesture internals that ResumableTask (app.ui) cases 9, 16, 28 and its
// fling loop touch; foundation keeps them internal. The static helpers run the block or member they are given.
package app.gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputScope
import app.coroutines.suspendCall
import kotlin.coroutines.Continuation

typealias ScrollAxis = Orientation

object PointerGestures {
    /** Runs the press-handling block in the pointer input scope. */
    fun handle(scope: PointerInputScope, block: suspend (PointerInputScope) -> Unit, cont: Continuation<*>): Any? =
        suspendCall(cont) { block(scope) }
}

object GestureDetectors {
    /** Runs the gesture block in the pointer input scope (the other arguments are its defaults). */
    fun detect(scope: PointerInputScope, unused: Any?, block: suspend (PointerInputScope) -> Unit, cont: Continuation<*>, mask: Int): Any? =
        suspendCall(cont) { block(scope) }
}

/** A scrolling node that scrolls by a delta along its axis. */
interface ScrollNode {
    val axis: Orientation

    fun isReversed(): Boolean

    fun scrollBy(amount: Float, cont: Continuation<*>): Any?

    companion object {
        fun scrollBy(node: ScrollNode, amount: Float, cont: Continuation<*>): Any? = node.scrollBy(amount, cont)
    }
}

/** A scroll request's delta, a packed Offset. */
interface ScrollRequest {
    val delta: Long
}

/** One fling request taken from the runner's channel. */
interface FlingRequest

/** The keys of the two fling settings. */
object FlingKeys {
    val first = Any()
    val second = Any()
}

/** Runs queued fling requests one at a time. */
interface FlingRunner {
    var currentRun: Any?
    val requests: Requests
    val settings: Settings
    val target: Any?

    fun fling(target: Any?, request: FlingRequest, first: Float, second: Float, cont: Continuation<*>): Any?

    interface Requests {
        fun receive(cont: Continuation<*>): Any?
    }

    interface Settings {
        fun floatValue(key: Any): Float
    }

    companion object {
        fun performFling(runner: FlingRunner, target: Any?, request: FlingRequest, first: Float, second: Float, cont: Continuation<*>): Any? =
            runner.fling(target, request, first, second, cont)
    }
}
