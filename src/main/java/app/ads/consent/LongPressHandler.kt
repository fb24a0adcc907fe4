/*
 * Handles a single pointer press as a resumable state machine. It waits for a down change, then
 * waits up to the long-press timeout. A press held past the timeout launches the callback in
 * taskScope and then waits for release or cancel. The fields hold the locals that must survive
 * each suspension. Every exit, normal or by exception, sets the pressed flow back to false, except
 * when the first change is not type 1 or 3.
 */
package app.ads.consent

import actions.FlowActions
import app.ui.GestureCallback
import coroutines.RestrictedSuspendBlock
import flows.MutableValueFlow
import flows.ValueFlowState
import flows.ValueFlows
import gestures.PointerWaits
import input.PointerChange
import input.PointerHandlerCoroutine
import input.PointerPass
import input.PointerScope
import input.PointerTimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles one press: if the pointer is held past the timeout, the callback is launched
// and the release is awaited; the press state is reset to false at the end.
class LongPressHandler(
    @JvmField val taskScope: CoroutineScope,
    @JvmField val callback: GestureCallback,
    completion: Continuation<*>?
) : RestrictedSuspendBlock(completion), Function2<Any?, Any?, Any?> {
    /**
     * The pressed flow, created with false in label 0 and kept here while waiting in labels 1 and
     * 2.
     */
    @JvmField
    var pressState: MutableValueFlow? = null

    @JvmField
    var pass: PointerPass? = null

    /**
     * Read from the view configuration when the handler starts and saved for the timed wait.
     */
    @JvmField
    var timeoutMillis: Long = 0

    /**
     * 0 means start, 1 means after awaitDown, 2 means after the timed wait, and 3 means after
     * awaitUpOrCancel.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the PointerScope for labels 1 and 2, but the pressed flow for label 3, because
     * pressState is cleared before that suspension.
     */
    @JvmField
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val continuation = LongPressHandler(this.taskScope, this.callback, completion)
        continuation.receiver = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (this.create(p1 as PointerScope, p2 as Continuation<*>) as LongPressHandler).invokeSuspend(Unit)

    /**
     * The locals are rebuilt from the fields according to label, and then control falls through to
     * the shared steps below.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome = result
        val pressed: MutableValueFlow?
        lateinit var handler: PointerScope
        var currentPass: PointerPass? = null
        var timeout = 0L
        // set once the press has outlasted the timeout
        var timedOut = false
        // set when resumed after waiting for the release
        var released = false

        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val scope = this.receiver as PointerScope
                pressed = ValueFlows.create(false)
                val coroutine = scope as PointerHandlerCoroutine
                timeout = coroutine.viewConfiguration().longPressTimeoutMillis
                currentPass = PointerPass.Initial
                // Every field is stored before awaitDown, so a resume at label 1 can restore them.
                this.receiver = coroutine
                this.pressState = pressed
                this.pass = currentPass
                this.timeoutMillis = timeout
                this.label = 1
                val down = PointerWaits.awaitDown(coroutine, this, 1)
                if (down === suspended) {
                    return suspended
                }
                handler = coroutine
                outcome = down
            }
            1 -> {
                timeout = this.timeoutMillis
                currentPass = this.pass
                pressed = this.pressState
                handler = this.receiver as PointerScope
                ResultChecks.throwOnFailure(outcome)
            }
            2 -> {
                currentPass = this.pass
                pressed = this.pressState
                handler = this.receiver as PointerScope
                // A PointerTimeoutException from the timed wait means the press outlasted the
                // timeout. Any other failure resets pressed and is rethrown.
                try {
                    ResultChecks.throwOnFailure(outcome)
                } catch (e: PointerTimeoutException) {
                    timedOut = true
                } catch (e: Throwable) {
                    (pressed as ValueFlowState).updateValue(null, false)
                    throw e
                }
                // If the wait finished within the timeout, the press ended early, so the flag is
                // reset and the handler ends with no callback.
                if (!timedOut) {
                    (pressed as ValueFlowState).updateValue(null, false)
                    return Unit
                }
            }
            3 -> {
                pressed = this.receiver as MutableValueFlow?
                try {
                    ResultChecks.throwOnFailure(outcome)
                } catch (e: Throwable) {
                    (pressed as ValueFlowState).updateValue(null, false)
                    throw e
                }
                released = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Only a fresh start or a label-1 resume reaches this block, with outcome holding the down
        // change.
        if (!timedOut && !released) {
            val event = (outcome as PointerChange).type
            // Only change types 1 and 3 go on to the timed wait. Any other type ends the handler
            // right away.
            if (event != 1 && event != 3) {
                return Unit
            }
            try {
                val waitBlock = PointerWaitLambda(currentPass, null, 0)
                this.receiver = handler
                this.pressState = pressed
                this.pass = currentPass
                this.label = 2
                // The same rule applies as in label 2: if PointerWaitLambda finishes before the
                // timeout, the press is short, and a timeout marks a long press.
                if ((handler as PointerHandlerCoroutine).withTimeout(timeout, waitBlock, this) === suspended) {
                    return suspended
                }
            } catch (e: PointerTimeoutException) {
                timedOut = true
            } catch (e: Throwable) {
                (pressed as ValueFlowState).updateValue(null, false)
                throw e
            }
            if (!timedOut) {
                (pressed as ValueFlowState).updateValue(null, false)
                return Unit
            }
        }

        if (timedOut) {
            try {
                // The callback runs in taskScope, so it proceeds while this coroutine waits for
                // the release.
                this.taskScope.launch(block = FlowActions(pressed, this.callback, null, 6))
                this.receiver = pressed
                this.pressState = null
                this.pass = null
                this.label = 3
                // Waits on the same pass that was used for the down change.
                outcome = PointerWaits.awaitUpOrCancel(handler, currentPass, this)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                (pressed as ValueFlowState).updateValue(null, false)
                throw e
            }
        }

        // A null result from awaitUpOrCancel skips consume, but pressed is still reset below.
        try {
            (outcome as PointerChange?)?.consume()
        } catch (e: Throwable) {
            (pressed as ValueFlowState).updateValue(null, false)
            throw e
        }
        (pressed as ValueFlowState).updateValue(null, false)
        return Unit
    }
}
