/*
 * A two-argument suspend block that, once invoked with a CoroutineScope, starts pointer handling
 * on pointerHost. Case 0 loops LongPressHandler over every gesture, and case 1 runs EventCollector
 * inside awaitEventScope. invoke calls create for a fresh instance and then runs invokeSuspend, so
 * the caseIndex and the scope stored in receiver travel with each run. label records whether the
 * single suspension point has been passed.
 */
package app.ads.consent

import app.ui.GestureCallback
import coroutines.SuspendBlock
import gestures.GestureLoops
import input.PointerEventSource
import input.PointerInputHost
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Runs press handling on a pointer input host; caseIndex selects the collector.
class GestureLoopLauncher(
    @JvmField val pointerHost: PointerInputHost,
    @JvmField val callback: GestureCallback,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * A value of 0 means not started and 1 means resumed after the loop suspended. Any other value
     * is rejected as a resume before invoke.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the CoroutineScope given to create, which is later handed to the collector.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Both branches differ only in the caseIndex they copy, so the new instance keeps this one's
     * behaviour.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (caseIndex) {
            0 -> {
                val launcher = GestureLoopLauncher(pointerHost, callback, completion, 0)
                launcher.receiver = value
                launcher
            }
            else -> {
                val launcher = GestureLoopLauncher(pointerHost, callback, completion, 1)
                launcher.receiver = value
                launcher
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (caseIndex) {
            // Each call runs on a new instance, so the label and receiver of earlier runs are
            // never reused.
            0 -> (create(scope, continuation) as GestureLoopLauncher).invokeSuspend(Unit)
            else -> (create(scope, continuation) as GestureLoopLauncher).invokeSuspend(Unit)
        }
    }

    /**
     * caseIndex 0 repeats LongPressHandler for every gesture; LongPressHandler.invoke
     * also creates a new instance per call, so no press state leaks between gestures.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        val collector = LongPressHandler(scope, callback, null)
                        // label is set before the call, so a resume after suspension goes to the
                        // branch-1 result check.
                        label = 1
                        if (GestureLoops.forEachGesture(pointerHost, collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        val collector = EventCollector(scope, callback, null)
                        label = 1
                        // Case 1 requires pointerHost to also be a PointerEventSource, or the cast
                        // fails.
                        if ((pointerHost as PointerEventSource).awaitEventScope(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
