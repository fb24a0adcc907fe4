/*
 * Packs about thirty separate suspend-lambda bodies into one class, and caseId picks which body
 * runs. A constructor captures up to two values in firstArg and secondArg. For each call, invoke
 * uses create to build a fresh copy and then runs invokeSuspend on that copy, so the original
 * instance acts only as a template. invokeSuspend branches first on caseId and then on label,
 * which records where a body stopped. When a suspending call returns COROUTINE_SUSPENDED, the body
 * returns that marker. The next resume re-enters the same case at the step named by label.
 * firstArg also holds locals that must survive a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui

import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.MutatePriority
import app.actions.Action
import app.animation.Animator
import app.animation.FrameAction
import app.animation.MotionSpec
import app.animation.MotionSpecs
import app.blocks.SessionCancelHandler
import app.callbacks.NodeCallback
import app.channelflow.ChannelStream
import app.channelflow.ForwardingCollector
import app.channelflow.StreamChain
import app.channels.ProducerContext
import app.coroutines.CancellableResume
import app.coroutines.CoroutineSupport
import kotlinx.coroutines.Job
import app.errors.NothingValueException
import app.flow.CollectorTask
import app.flow.SharedStreamImpl
import app.flow.StateStream
import app.flow.StreamCollector
import app.flow.StreamOperators
import app.flow.ValueStream
import app.foundation.MutateWithTask
import app.gestureblocks.PressTask
import app.gestures.FlingKeys
import app.gestures.FlingRequest
import app.gestures.FlingRunner
import app.gestures.GestureDetectors
import app.gestures.PointerGestures
import app.gestures.ScrollAxis
import app.gestures.ScrollNode
import app.gestures.ScrollRequest
import app.input.InputSession
import app.interaction.InteractionEvent
import app.interaction.InteractionSink
import app.interaction.InteractionSinkImpl
import app.interaction.InteractionUpdate
import app.intrinsics.ContinuationSupport
import app.nodes.LayoutNodeRef
import kotlinx.coroutines.flow.Flow
import app.platform.ContextElementKey
import app.platform.InputSessionScope
import app.platform.PlatformTextSessions as PlatformText
import app.platform.TextInputHost
import app.platform.ViewTags
import kotlinx.coroutines.flow.FlowCollector
import app.pointer.PointerScope
import app.popup.PopupFrameCallback
import app.popup.PopupWindowLayout
import app.press.PressHandler
import kotlinx.coroutines.Dispatchers
import app.support.OffsetMath
import app.support.StreamSupport
import app.tasks.BackendLookupTask
import app.tasks.DragTask
import app.text.CursorBlink
import app.text.CursorHost
import app.text.TextSession
import app.textblocks.FieldGestureTask
import app.textfield.FieldState
import app.trigger.ActivationSource
import app.trigger.ActivationState
import app.ui.render.Holder
import app.ui.render.RenderSession
import app.ui.state.FrameCallback
import app.ui.state.FrameClocks
import app.ui.state.RecomposeHost
import androidx.compose.runtime.MutableState
import app.ui.state.StateCollector
import app.ui.state.StatePredicate
import app.ui.state.StateSink
import app.billing.UsageStatus
import com.velvatro.android.VpnViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import vpn.dollarvpn.app.R

/**
 * Suspend lambda body shared by several call sites; [caseId] selects the body that runs.
 */
class ResumableTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. It is 0 on first entry, and each body writes the next
     * value just before a call that may suspend. A label outside the values a case expects ends in
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and copied by create, so a copy runs the same body as its template.
     * Values above 28 and negative values are rebuilt as 29 and run the final fling body.
     */
    @JvmField
    val caseId: Int

    /**
     * Mutable because create fills it with the invoke receiver for some cases. Bodies 3, 4, 21, 24
     * and the fling body also overwrite it to keep a value across a suspension.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Captured argument that no body reassigns: a view model, a stream, a collector, a runner and
     * so on, depending on caseId.
     */
    @JvmField
    val secondArg: Any?

    constructor(state: SliderDragState, task: DragTask, completion: Continuation<Any?>?) : super(2, completion) {
        // Slider drag body: firstArg is the drag state and secondArg the task that runs under the
        // drag mutex.
        caseId = 1
        val priority = MutatePriority.Default
        firstArg = state
        secondArg = task
    }

    /**
     * Classifier body. The function is cast to SuspendLambda here, so passing any other Function2
     * throws ClassCastException at construction rather than when the body runs.
     */
    constructor(classifier: TextClassifier?, function: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 25
        firstArg = classifier
        secondArg = function as SuspendLambda
    }

    /**
     * General form that captures both values as given. create uses it for the ids in 0..28 that
     * have no special rule.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        firstArg = first
        secondArg = second
    }

    /**
     * Leaves firstArg null. create either sets it to the invoke receiver afterwards, or the body
     * uses it only to keep a value across a suspension (cases 3 and 4).
     */
    constructor(second: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        secondArg = second
    }

    /**
     * Builds the instance that actually runs, choosing for each caseId which captured values carry
     * over. For example, caseId 5 invoked with scope S gives a copy whose secondArg is the block
     * and whose firstArg is S, so body 5 calls block(S, this). The when branches are tested in
     * order, so the listed ids win over the 0..28 range test.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            1 -> {
                val priority = MutatePriority.Default
                ResumableTask(firstArg as SliderDragState, secondArg as DragTask, continuation)
            }
            // These bodies need only the view model in secondArg. firstArg starts null and is
            // later used to carry a value across the backend call.
            3, 4 -> ResumableTask(secondArg, continuation, caseId)
            // For these ids the value passed to invoke becomes firstArg, replacing whatever the
            // template held.
            5, 11, 12, 14, 15, 21, 24 -> {
                val task = ResumableTask(secondArg, continuation, caseId)
                task.firstArg = value
                task
            }
            // Goes back through the classifier constructor, so the copy gets the same
            // SuspendLambda cast check.
            25 -> ResumableTask(firstArg as TextClassifier?, secondArg as Function2<Any?, Any?, Any?>, continuation)
            in 0..28 -> ResumableTask(firstArg, secondArg, continuation, caseId)
            else -> {
                // Any caseId outside 0..28 reaches this branch. The copy is pinned to 29, takes
                // the receiver as its scope, and keeps the fling runner in secondArg.
                val task = ResumableTask(secondArg, continuation, 29)
                task.firstArg = value
                task
            }
        } as Continuation<Unit>
    }

    /**
     * Creates a fresh copy on each call so that label starts at 0 and concurrent invocations do
     * not share resume state.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val task = create(scope, completion as Continuation<*>) as ResumableTask
        return when (caseId) {
            // These bodies never return normally.
            18, 19, 21, 22 -> {
                // The value invokeSuspend returns is dropped, and the caller gets the suspended
                // marker. Bodies 18 and 19 end by suspending or throwing, and 21 and 22 by
                // suspending or throwing unless their awaited call finishes at once, in which case
                // they throw NothingValueException.
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Nearly every case follows one pattern. On label 0 it checks the incoming result, reads its
     * arguments, sets label and makes one suspending call. On resume it rethrows a failed result
     * and continues after that call. A call that finishes without suspending falls straight
     * through to the code after it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Clock dial settle: after a selection change, animates the dial to the
                        // snapped target of the selected hand, unless it already rests there.
                        val dial = firstArg as ClockDialState
                        val spec = secondArg as MotionSpec
                        // Set before the check below, so label is 1 even when no settle is needed
                        // and the body returns Unit straight away.
                        label = 1
                        val selectionHolder = dial.selectionHolder
                        val selection = selectionHolder.selection()
                        // Skips the settle when selection 0 already shows the snapped hour angle,
                        // or selection 1 already shows the snapped minute angle. Any other
                        // selection value, for example 2, makes both halves true and always
                        // settles.
                        if ((selection != 0 || ClockDialState.snapAngle((dial.angleAnimation.state.value as Number).toFloat()) != ClockDialState.snapAngle(dial.hourAngle))
                            && (selectionHolder.selection() != 1 || ClockDialState.snapAngle((dial.angleAnimation.state.value as Number).toFloat()) != ClockDialState.snapAngle(dial.minuteAngle))
                        ) {
                            // Selection 0 settles toward the hour angle, and every other selection
                            // toward the minute angle.
                            val target = if (selectionHolder.selection() == 0) dial.settleTarget(dial.hourAngle) else dial.settleTarget(dial.minuteAngle)
                            // Runs under the dial mutex with PreventUserInput, so a user drag
                            // cannot take over the mutex while the settle animation runs.
                            if (dial.mutex.mutate(MutatePriority.PreventUserInput, ClockSettleTask(dial, target, spec, null, 0), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                // Slider drag: raises isDragging, runs the drag task, then lowers the flag.
                val state = firstArg as SliderDragState
                val dragging = state.isDragging
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Set before the mutex is taken, so observers see the drag even while it
                        // waits for an earlier mutation to finish.
                        dragging.value = true
                        val mutex = state.dragMutex
                        val dragScope = state.dragScope
                        val priority = MutatePriority.UserInput
                        val task = secondArg as DragTask
                        label = 1
                        // runScoped runs MutateWithTask, which takes dragMutex at UserInput
                        // priority and runs the task against dragScope.
                        if (CoroutineSupport.runScoped(MutateWithTask(priority, mutex, task, dragScope, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after the drag task finished without throwing. A resume with a
                // failure rethrows at the label 1 branch and does not get here.
                dragging.value = false
                return Unit
            }
            2 -> {
                // Slides the holder back to offset zero, then hides its host and runs the
                // completion callback.
                val holder = firstArg as Holder
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val slide = holder.slide
                        label = 1
                        // Animates by the negative of the current offset so that it ends at zero.
                        // For example, an offset of 120 gives animateBy(-120).
                        if (slide.animateBy(0.0f - slide.offset, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (holder.host.visible as MutableState<Boolean>).value = false
                (secondArg as Runnable).run()
                return Unit
            }
            3 -> {
                // Usage refresh: fetches a UsageStatus for the model's cid on the IO dispatcher,
                // publishes it, and may show the paywall.
                val model = secondArg as VpnViewModel
                val source: VpnViewModel
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val cid = model.cid()
                        // The model is kept in firstArg so the label 1 branch can read it back as
                        // source after the suspension.
                        firstArg = model
                        label = 1
                        // BackendLookupTask with selector 4 runs on Dispatchers.IO, and its result
                        // is the usage status used below.
                        fetched = CoroutineSupport.withContext(Dispatchers.IO, BackendLookupTask(cid, null, 4), this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        source = model
                    }
                    1 -> {
                        source = firstArg as VpnViewModel
                        result.throwOnFailure()
                        fetched = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null status leaves usage, rate limit and toast untouched.
                val status = fetched as UsageStatus?
                if (status != null) {
                    // The converted value is stored in _usage first, so applyRateLimit and the
                    // check below use the new figures.
                    val freedom = source.asFreedom(status)
                    model._usage.value = freedom
                    model.applyRateLimit()
                    // The paywall opens only when the status is over quota, neither the status nor
                    // _isPaid marks the user as paid, and isFreedomRegion is false. The toast
                    // message is set before openPaywallAndLoad runs.
                    if (freedom.overQuota && !freedom.paid && !(model._isPaid.value as Boolean) && !model.isFreedomRegion()) {
                        val toast = model._toastMessage
                        val message = model.localizedStatus(R.string.usage_used_up)
                        toast.value = message
                        model.openPaywallAndLoad()
                    }
                }
                return Unit
            }
            4 -> {
                // Account code refresh: fetches with BackendLookupTask selector 1 on IO and writes
                // the result into _accountCode.
                val model = secondArg as VpnViewModel
                val target: Any?
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The target flow is read before the suspension and kept in firstArg. The
                        // label 1 branch writes to that same flow instance.
                        target = model._accountCode
                        val cid = model.cid()
                        firstArg = target
                        label = 1
                        // Whatever the lookup returns, null included, is assigned to the flow, so
                        // a null result replaces the previous code.
                        fetched = CoroutineSupport.withContext(Dispatchers.IO, BackendLookupTask(cid, null, 1), this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        target = firstArg
                        result.throwOnFailure()
                        fetched = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (target as MutableStateFlow<Any?>).value = fetched
                return Unit
            }
            // Calls the captured block with the receiver scope that create placed in firstArg, and
            // completes when the block does.
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as CoroutineScope
                        val block = secondArg as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                // Tooltip driven by an activation source: shows it while the source is active and
                // dismisses it if the source has become inactive.
                val source = firstArg as ActivationSource
                val tooltip = secondArg as TooltipVisibility
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if ((source as ActivationState).isActive()) {
                            val priority = MutatePriority.PreventUserInput
                            label = 1
                            // Shown at PreventUserInput priority, and only when the source is
                            // active at the time the body starts.
                            if (tooltip.show(priority, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Checked after show returns, or at once if it was never called. If the source
                // went inactive during the show, a visible tooltip is dismissed here.
                if (tooltip.isVisible() && !(source as ActivationState).isActive()) {
                    tooltip.dismiss()
                }
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val stream = firstArg as ValueStream
                        // Wraps the sink in StateCollector with selector 1, and the body completes
                        // only when the stream's collect does.
                        val collector = StateCollector(secondArg as StateSink, 1)
                        label = 1
                        if (stream.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Animates the animator to 1.0 with a spring, waits 2200 ms, then runs the
                        // action.
                        val animator = firstArg as Animator
                        val target: Any = 1.0f
                        val spec = MotionSpecs.spring(0.55f, 140.0f, null, 4)
                        label = 1
                        // The trailing 12 is passed to animateTo as given, and the null argument
                        // is the fourth parameter.
                        if (animateTo(animator, target, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    // Resumed after the 2200 ms delay. It only runs the action, so no second
                    // animation starts.
                    2 -> {
                        result.throwOnFailure()
                        (secondArg as Action).invoke()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after the animation, either directly or through label 1. For example, an
                // animation of 300 ms makes the action fire about 2500 ms after the start.
                label = 2
                if (CoroutineSupport.delay(2200L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                (secondArg as Action).invoke()
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val pointerScope = firstArg as PointerScope
                        // PressTask is built with the press handler and selector 1, and
                        // PointerGestures.handle runs it inside the pointer scope.
                        val pressTask = PressTask(secondArg as PressHandler, null, 1)
                        label = 1
                        if (PointerGestures.handle(pointerScope, pressTask, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Forwards each value of the flow to the event handler through
                        // StreamSupport.forward until the flow completes.
                        val source = firstArg as Flow<Any?>
                        val handler = secondArg as EventHandler
                        label = 1
                        if (StreamSupport.forward(source, handler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Collects the channel stream into the producer that create placed in
                        // firstArg.
                        val producer = firstArg as ProducerContext
                        val stream = secondArg as ChannelStream
                        label = 1
                        if (stream.collectTo(producer, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The collector comes from the invoke receiver, and the chain in secondArg
                        // collects into it.
                        val collector = firstArg as StreamCollector
                        val chain = secondArg as StreamChain
                        label = 1
                        if (chain.collectInto(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val stream = firstArg as ValueStream
                        // Collects the stream straight into the forwarding collector with no
                        // wrapping.
                        val collector = secondArg as ForwardingCollector
                        label = 1
                        if (stream.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val producer = firstArg as ProducerContext
                        val stream = secondArg as ValueStream
                        // CollectorTask with selector 1 wraps the producer from the receiver, so
                        // stream values reach that producer.
                        val collector = CollectorTask(1, producer)
                        label = 1
                        if (stream.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Emits one value, the invoke receiver, to the captured collector, then
                        // completes.
                        val value = firstArg
                        val collector = secondArg as StreamCollector
                        label = 1
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val pointerScope = firstArg as PointerScope
                        val field = secondArg as FieldState
                        // FieldGestureTask with selector 1 reacts to gestures for the field state.
                        // The null and the trailing 7 are passed to detect as given.
                        val gestureTask = FieldGestureTask(field, 1)
                        label = 1
                        if (GestureDetectors.detect(pointerScope, null, gestureTask, this, 7) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Waits for one frame from the context's frame clock before subscribing to
                        // cursor events.
                        val action = FrameAction(8)
                        label = 1
                        if (FrameClocks.clockOf(context).awaitFrame(FrameCallback(action, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    // Collection of a shared stream does not complete normally, so a successful
                    // resume at this label throws NothingValueException.
                    2 -> {
                        result.throwOnFailure()
                        throw NothingValueException(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A host with no events stream ends the body with Unit after the frame wait.
                val events = (firstArg as CursorHost).events() ?: return Unit
                val collector = CollectorTask(2, secondArg as FlowCollector<Any?>)
                label = 2
                SharedStreamImpl.collectShared(events as SharedStreamImpl, collector, this)
                // The result of collectShared is not inspected, and the body reports suspension.
                // Completion comes only by resuming at label 2.
                return COROUTINE_SUSPENDED
            }
            18 -> {
                // Cursor blink: waits for the previous blink job, shows the cursor, then toggles
                // alpha until cancelled and leaves it hidden when it ends.
                val blink = secondArg as CursorBlink
                val step: Int
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val previous = firstArg as Job?
                        if (previous != null) {
                            label = 1
                            // Waiting on the earlier Job means two blink loops never write alpha
                            // at the same time. A null Job skips the wait.
                            if (CoroutineSupport.joinJob(previous, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        step = 0
                    }
                    1 -> {
                        result.throwOnFailure()
                        step = 0
                    }
                    // Labels 2 to 4 are resumes from inside the try below and are passed on as
                    // step. Label 3 resumes after a shown phase, and label 4 after a hidden phase.
                    2, 3, 4 -> step = label
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    when (step) {
                        0 -> {
                            // The cursor is visible at once. A cursor that is not blinking stays
                            // visible until cancellation resets alpha in the catch.
                            blink.alpha.set(1.0f)
                            if (!blink.blinking) {
                                label = 2
                                // Suspends until cancellation, so the only normal exit from label
                                // 2 is the exception below.
                                CoroutineSupport.awaitCancellation(this)
                                return COROUTINE_SUSPENDED
                            }
                            label = 3
                            if (CoroutineSupport.delay(500L, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        2 -> {
                            result.throwOnFailure()
                            throw NothingValueException(0)
                        }
                        // After a shown phase, falls into the loop, which starts by hiding. For
                        // example: t=0 shown, t=500 hidden, t=1000 shown.
                        3 -> result.throwOnFailure()
                        else -> {
                            // After a hidden phase (label 4), shows the cursor and waits out the
                            // shown phase before the loop hides it again.
                            result.throwOnFailure()
                            blink.alpha.set(1.0f)
                            label = 3
                            if (CoroutineSupport.delay(500L, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Hidden and shown for 500 ms each until cancelled.
                    while (true) {
                        blink.alpha.set(0.0f)
                        label = 4
                        if (CoroutineSupport.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        blink.alpha.set(1.0f)
                        label = 3
                        if (CoroutineSupport.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Cancellation or any other failure leaves the cursor hidden before the
                    // exception propagates.
                    blink.alpha.set(0.0f)
                    throw e
                }
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Starts the platform text session with the render session. The session
                        // call's result is ignored, and the body stays suspended until resumed.
                        val session = firstArg as TextSession
                        val renderSession = secondArg as RenderSession
                        label = 1
                        PlatformText.startSession(session, renderSession, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        // A successful resume is not expected from a session, so it throws
                        // NothingValueException. A failed resume rethrows its error instead.
                        result.throwOnFailure()
                        throw NothingValueException(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source = firstArg as Flow<Any?>
                        // NodeCallback with selector 10 wraps the layout node, and each flow value
                        // is forwarded to it.
                        val callback = NodeCallback(10, secondArg as LayoutNodeRef)
                        label = 1
                        if (StreamSupport.forward(source, callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Text input session: starts the backend, records the session as active,
                        // and suspends until cancellation, which is handled by
                        // SessionCancelHandler.
                        val sessionScope = firstArg as InputSessionScope
                        val host = secondArg as TextInputHost
                        firstArg = sessionScope
                        label = 1
                        // A cancellable resume around the intercepted continuation replaces the
                        // usual suspending call. initCancellability must run before
                        // invokeOnCancellation is registered.
                        val resume = CancellableResume(1, ContinuationSupport.intercepted(this))
                        resume.initCancellability()
                        val service = host.inputService
                        val backend = service.backend
                        backend.start()
                        val session = InputSession(service, backend)
                        // The new session is stored as active before the cancel handler is
                        // attached, so the handler can see it on cancellation.
                        service.activeSession.set(session)
                        resume.invokeOnCancellation(SessionCancelHandler(7, sessionScope, host))
                        // getResult normally reports suspension, since nothing here resumes the
                        // continuation with a value.
                        if (resume.getResult() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only by a successful resume, which this session does not expect.
                throw NothingValueException(0)
            }
            22 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val stream: ValueStream = firstArg as StateStream
                        // CollectorTask with selector 3 forwards the state stream's values to the
                        // captured collector. Normal completion of collect counts as unexpected
                        // and throws.
                        val collector = CollectorTask(3, secondArg as FlowCollector<Any?>)
                        label = 1
                        if (stream.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw NothingValueException(0)
            }
            23 -> {
                // Waits until the recompose host's state passes StatePredicate, then clears the
                // view's composition-context tag.
                val host = firstArg as RecomposeHost
                val view = secondArg as View
                // Computed once so the try block below knows whether to start the wait or only
                // check the resumed result.
                val starting = label == 0
                if (starting) {
                    result.throwOnFailure()
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (starting) {
                        label = 1
                        val outcome = StreamOperators.first(host.state, StatePredicate(2, null, 0), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.throwOnFailure()
                    }
                } catch (e: Throwable) {
                    // On failure or cancellation the tag is cleared too, but only if it still
                    // points to this host. A tag already set to another host is left alone.
                    if (ViewTags.compositionContextOf(view) === host) {
                        view.setTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // Same identity check on success, so this body removes only its own host from the
                // view.
                if (ViewTags.compositionContextOf(view) === host) {
                    view.setTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            24 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Popup position tracker: on each frame, compares the anchor's screen
                        // location with the last one and repositions the popup when it moved.
                        scope = firstArg as CoroutineScope
                    }
                    1 -> {
                        // Resumed after a frame: runs the same comparison as the loop body, then
                        // goes back to the loop condition.
                        scope = firstArg as CoroutineScope
                        result.throwOnFailure()
                        val popup = secondArg as PopupWindowLayout
                        // The location buffer holds the last known position, and
                        // getLocationOnScreen overwrites it, so reading the old values must come
                        // first.
                        val location = popup.locationBuffer
                        if (popup.isAttachedToWindow) {
                            val previousX = location[0]
                            val previousY = location[1]
                            popup.anchor.getLocationOnScreen(location)
                            // For example, a stored (100, 200) and a new anchor location of (100,
                            // 240) call updatePosition. An unchanged location does nothing.
                            if (previousX != location[0] || previousY != location[1]) {
                                popup.updatePosition()
                            }
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Re-check the anchor position on every frame while active.
                while (CoroutineSupport.isScopeActive(scope)) {
                    val callback = PopupFrameCallback.instance
                    // The scope is written back to firstArg because the label 1 branch reads it
                    // there after the frame wait.
                    firstArg = scope
                    label = 1
                    if (context[ContextElementKey.key] != null) {
                        throw ClassCastException()
                    }
                    if (FrameClocks.clockOf(context).awaitFrame(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val popup = secondArg as PopupWindowLayout
                    val location = popup.locationBuffer
                    // A detached popup skips the comparison, and its buffer keeps the last
                    // position seen while it was attached.
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val previousX = location[0]
                    val previousY = location[1]
                    popup.anchor.getLocationOnScreen(location)
                    if (previousX == location[0] && previousY == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                return Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Runs the captured block with the classifier, or returns null straight
                        // away when there is no classifier.
                        val classifier = firstArg as TextClassifier?
                        if (classifier == null) {
                            return null
                        }
                        val block = secondArg as SuspendLambda
                        label = 1
                        // The block's result is returned as is. If it suspends, the resumed value
                        // comes back through the label 1 branch.
                        return (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            26 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Emits one interaction event to the sink. The sink must be an
                        // InteractionSinkImpl, or the cast throws ClassCastException.
                        val sink = firstArg as InteractionSink
                        val event = secondArg as InteractionEvent
                        label = 1
                        if ((sink as InteractionSinkImpl).emit(event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            27 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Same as case 26, but emits an InteractionUpdate.
                        val sink = firstArg as InteractionSink
                        val update = secondArg as InteractionUpdate
                        label = 1
                        if ((sink as InteractionSinkImpl).emit(update, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            28 -> {
                // Scrolls the node by the request's delta along its own axis.
                val node = firstArg as ScrollNode
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val delta = (secondArg as ScrollRequest).delta
                        // The delta is held as a packed Long offset and negated when the node is
                        // reversed. For example, (3, -10) reversed becomes (-3, 10).
                        val scaled: Long = if (node.isReversed()) {
                            OffsetMath.times(-1.0f, delta)
                        } else {
                            OffsetMath.times(1.0f, delta)
                        }
                        // Only one component is used: y on a vertical axis, x otherwise.
                        // Continuing the example, a vertical node scrolls by 10.
                        val amount = if (node.axis == ScrollAxis.Vertical) OffsetMath.y(scaled) else OffsetMath.x(scaled)
                        label = 1
                        if (ScrollNode.scrollBy(node, amount, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Fling loop: receives requests from the runner's channel and performs them one at
                // a time until the scope stops being active.
                val runner = secondArg as FlingRunner
                val scope: CoroutineScope
                val resumed = label
                when (resumed) {
                    0 -> {
                        result.throwOnFailure()
                        scope = firstArg as CoroutineScope
                    }
                    // Label 1 resumes after receive and carries the request in result. Label 2
                    // resumes after a fling has finished.
                    1, 2 -> scope = firstArg as CoroutineScope
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var request: Any?
                    if (resumed == 1) {
                        result.throwOnFailure()
                        request = result.getOrNull()
                    } else {
                        if (resumed == 2) {
                            result.throwOnFailure()
                        }
                        // An inactive scope ends the loop before the next receive and clears
                        // currentRun.
                        if (!CoroutineSupport.isContextActive(scope.coroutineContext)) {
                            runner.currentRun = null
                            return Unit
                        }
                        firstArg = scope
                        label = 1
                        request = runner.requests.receive(this)
                        if (request === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Handle requests one by one while the scope is active.
                    while (true) {
                        val flingRequest = request as FlingRequest
                        // Both settings are read again for each request, so a change takes effect
                        // on the next fling.
                        val firstValue = runner.settings.floatValue(FlingKeys.first)
                        val secondValue = runner.settings.floatValue(FlingKeys.second)
                        val target = runner.target
                        firstArg = scope
                        label = 2
                        if (FlingRunner.performFling(runner, target, flingRequest, firstValue, secondValue, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // Checked after each fling, so a scope cancelled during a fling stops
                        // before another request is taken.
                        if (!CoroutineSupport.isContextActive(scope.coroutineContext)) {
                            runner.currentRun = null
                            return Unit
                        }
                        firstArg = scope
                        label = 1
                        request = runner.requests.receive(this)
                        if (request === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, cancellation included, clears currentRun before it propagates.
                    runner.currentRun = null
                    throw e
                }
            }
        }
    }
}
