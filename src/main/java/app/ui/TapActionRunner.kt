/*
 * Packs up to three captured values and a mode number into one zero-argument function object, so
 * many different callbacks share a single class. Each call to invoke picks a branch by mode, casts
 * first, second and third to the types that branch needs and acts on them; a value of the wrong
 * type fails with ClassCastException at the cast. The secondary constructors only drop or
 * rearrange arguments and fix a mode before delegating to the primary one. Depending on mode,
 * invoke returns a Boolean, Unit, a newly built object or a nullable rectangle.
 */
package app.ui

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import com.velvatro.android.VpnViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared zero-argument callback; [mode] selects the action that [invoke] runs on the
 * three captured values.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class, InternalComposeApi::class)
class TapActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,
) : () -> Any? {

    /**
     * Builds a mode 7 runner: activity, viewModel and pending become first, second and third, and
     * unusedState and unusedScope are not kept.
     */
    constructor(
        activity: Activity?,
        viewModel: VpnViewModel,
        pending: MutableState<Boolean>,
        unusedState: MutableState<*>,
        unusedScope: CoroutineScope,
    ) : this(activity, viewModel, pending, 7)

    /** changes and context are compose-runtime's internal ChangeList and SlotReader. */
    constructor(
        composer: Composer,
        changes: Any?,
        context: Any?,
        unused: MovableContentStateReference,
    ) : this(composer, changes, context, 5)

    /**
     * Moves scope into the third slot, where modes 0 and 2 read it; for example
     * TapActionRunner(sheet, scope, target, 0) stores first=sheet, second=target and third=scope.
     */
    constructor(first: Any?, scope: CoroutineScope, second: Any?, mode: Int) : this(first, second, scope as Any?, mode)

    /**
     * Nothing is cached between calls, so the same runner can be invoked repeatedly and reads its
     * states afresh each time; any mode other than 0 to 12 falls to the else branch.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val expansionState = first as SheetState
                val scope = third as CoroutineScope
                val target = second as SheetState
                // Launches the expansion only when Expanded is accepted; true is returned in
                // either case. The sheet's confirmValueChange is internal to material3, so the
                // public hasExpandedState (Expanded is a reachable anchor) stands in for it.
                if (expansionState.hasExpandedState) {
                    // expand suspends, so it runs in scope and invoke returns true before the
                    // sheet has moved; the check reads first while the expansion acts on second.
                    scope.launch { target.expand() }
                }
                return true
            }
            1 -> {
                val anchor = first as DpOffset
                val density = second as Density
                val bounds: State<Rect> = third as MutableState<Rect>
                // offset packs two Float bit patterns, x in the high 32 bits and y in the low 32.
                // Each half is unpacked, scaled by density (Dp.toPx) and repacked the same way.
                val offset = anchor.packedValue
                val scaledX = with(density) { Dp(Float.fromBits((offset shr 32).toInt())).toPx() }
                val scaledY = with(density) { Dp(Float.fromBits((offset and 0xffffffffL).toInt())).toPx() }
                val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
                // With anchor DpOffset(10.dp, 20.dp) and density 2, scaledX is 20f and scaledY is
                // 40f, so the result tells whether Offset(20f, 40f) lies inside bounds.value.
                return bounds.value.contains(Offset(packed))
            }
            2 -> {
                val transientState = first as TooltipState
                val scope = third as CoroutineScope
                val visible = second as MutableState<Boolean>
                // When the tooltip is not visible nothing changes; otherwise dismiss is launched
                // in scope and visible is set to false at once, before dismiss has finished.
                if (transientState.isVisible) {
                    scope.launch { transientState.dismiss() }
                    visible.value = false
                }
                return Unit
            }
            3 -> {
                val onSubmit = first as (String) -> Boolean
                val text = second as MutableState<String>
                val showError = third as MutableState<Boolean>
                // A blank entry such as three spaces does nothing and leaves showError as it was;
                // a rejected entry keeps its text and sets the error, while an accepted one clears
                // both text and error.
                if (!text.value.isBlank()) {
                    if (onSubmit(text.value)) {
                        text.value = ""
                        showError.value = false
                    } else {
                        showError.value = true
                    }
                }
                return Unit
            }
            4 -> {
                val onSelect = first as (String) -> Any?
                val value = second as String
                val expanded = third as MutableState<Boolean>
                // onSelect runs before the flag is cleared, so expanded is still true while the
                // callback executes.
                onSelect(value)
                expanded.value = false
                return Unit
            }
            5 -> {
                // Installs changes as the writer's change list and context as the composer's
                // reader, with nodeCountOverrides, providerUpdates and implicitRootStart cleared
                // as well; the nested finally blocks put every field back whichever way the body
                // ends.
                val composer = first as ComposerImpl
                val changes = second
                val context = third
                val stack = composer.changeListWriter
                // Saved before the outer try so that its finally can restore the list even if a
                // later assignment throws.
                val previousChanges = stack.changeList
                // Always throws; the saved composer state is restored on the way out.
                try {
                    stack.changeList = changes
                    val previousContext = composer.reader
                    val previousGroups = composer.nodeCountOverrides
                    val previousMap = composer.providerUpdates
                    // nodeCountOverrides and providerUpdates stay null while context is swapped.
                    // Each finally restores what its own try changed, innermost first, so
                    // stack.changeList is put back last.
                    composer.nodeCountOverrides = null
                    composer.providerUpdates = null
                    try {
                        composer.reader = context
                        val previousFlag = stack.implicitRootStart
                        try {
                            stack.implicitRootStart = false
                            throw NullPointerException()
                        } finally {
                            stack.implicitRootStart = previousFlag
                        }
                    } finally {
                        composer.reader = previousContext
                        composer.nodeCountOverrides = previousGroups
                        composer.providerUpdates = previousMap
                    }
                } finally {
                    stack.changeList = previousChanges
                }
            }
            6 -> {
                val activity = first as Activity?
                val viewModel = second as VpnViewModel
                // onFallback runs exactly once per call, whatever activity and
                // admobAllowedForCurrentRegion give.
                val onFallback = third as () -> Any?
                if (activity != null && viewModel.admobAllowedForCurrentRegion()) {
                    onFallback()
                } else {
                    onFallback()
                }
                return Unit
            }
            7 -> {
                val activity = first as Activity?
                val viewModel = second as VpnViewModel
                val pending = third as MutableState<Boolean>
                // admobAllowedForCurrentRegion is read once into a local, while adsAllowed is
                // called inside the log message; the message always reports ready=false.
                val admobAllowedForCurrentRegion = viewModel.admobAllowedForCurrentRegion()
                Log.i(
                    "AdGate",
                    "tap: act=${activity != null} ads=${viewModel.adsAllowed()} admob=" +
                        "$admobAllowedForCurrentRegion ready=false -> CONNECT NOW",
                )
                // pending is cleared before toggleConnection runs, so the flag is already false
                // when the view model acts.
                pending.value = false
                viewModel.toggleConnection()
                return Unit
            }
            8 -> {
                val content = first as State<*>
                val listState = second as LazyListState
                val itemScope = third as LazyItemScope
                // content.value is read once so that the key index map and the provider are built
                // from the same value.
                val value = content.value
                val keyIndexMap = NearestRangeKeyIndexMap(listState.nearestRange, value)
                return LazyListItemProviderImpl(listState, value, itemScope, keyIndexMap)
            }
            9 -> {
                val content: State<*> = first as MutableState<*>
                val key: State<*> = second as MutableState<*>
                // count is called on every invoke and its result must be a Number; a Long such as
                // 3L becomes the Int 3.
                val count = third as () -> Any?
                return PagerLayoutIntervalContent(content.value as Function4<*, *, *, *, *>, key.value as (Int) -> Any, (count() as Number).toInt())
            }
            10 -> {
                val node = first as BringIntoViewResponderNode
                // A null rectangle from localRect skips the viewport check, and the branch returns
                // null.
                val rect = node.localRect(second as LayoutCoordinates, third as () -> Rect?)
                return if (rect != null) {
                    val requester = node.responder
                    // Equality with IntSize.Zero needs both width and height to be 0, so
                    // IntSize(0, 100) passes; the failing case throws IllegalStateException
                    // through error.
                    if (requester.viewportSize == IntSize.Zero) {
                        error("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // For a relocation offset of (5f, -3f) the xor yields (-5f, 3f), and rect is
                    // translated by that amount.
                    val size = requester.viewportSize
                    // The xor negates both packed coordinates.
                    rect.translate(Offset(requester.relocationOffset(rect, size).packedValue xor -0x7fffffff80000000L))
                } else {
                    null
                }
            }
            11 -> {
                val anchor = first as Anchor?
                val table = second as SlotWriter
                val tracker = third as OperationErrorContext
                if (anchor != null) {
                    // Moves the writer forward by the gap between the anchor's index and the
                    // current group; for example index 12 with current group 5 calls advanceBy(7).
                    // A null anchor leaves the writer where it is.
                    table.advanceBy(table.anchorIndex(anchor) - table.currentGroup)
                }
                val current = table.currentGroup
                var groupKey: Int? = null
                val entries: List<ComposeStackTraceFrame> = table.buildTrace(null, current, null)
                // An empty trace leaves groupKey null, so the tracker is asked with null and its
                // frames are used unchanged.
                val last = entries.lastOrNull()
                if (last != null) {
                    groupKey = last.groupOffset
                }
                var queued: List<ComposeStackTraceFrame> = tracker.buildStackTrace(groupKey)
                // This runs only with a groupKey and a non-empty queue. The first queued entry is
                // rebuilt from its groupKey and sourceInfo with groupKey as third argument, so the
                // joined list continues the last group.
                if (groupKey != null && queued.isNotEmpty()) {
                    val head = queued.first()
                    val rest = queued.drop(1)
                    queued = listOf(ComposeStackTraceFrame(head.groupKey, head.sourceInfo, groupKey)) + rest
                }
                // The writer's frames come first, then the tracker's; the tracker's
                // sourceInformationEnabled flag is passed along as it is.
                return ComposeStackTrace(entries + queued, tracker.sourceInformationEnabled)
            }
            12 -> {
                val lock = first as Awaiter
                val holder = second as AwaiterQueue
                val expected = third as Ref.IntRef
                // The awaiter is cancelled before the counter is touched.
                lock.cancel()
                val counter: AtomicInteger = holder.pendingAwaitersCountUnlocked
                val id = expected.element
                // Decrements the counter only while bits 27-30 hold the expected id.
                var currentValue: Int
                do {
                    // With id 3 and counter 0x18000003, bits 27 to 30 hold 3 and the counter
                    // becomes 0x18000002; with any other id compareAndSet writes the same value
                    // back. The loop repeats only when another thread changed the counter between
                    // get and compareAndSet.
                    currentValue = counter.get()
                } while (!counter.compareAndSet(
                        currentValue,
                        if ((currentValue ushr 27 and 0xf) == id) currentValue - 1 else currentValue,
                    )
                )
                return Unit
            }
            else -> {
                val node = first as ContentInViewNode
                val session = second as UpdatableAnimationState
                val request = third as BringIntoViewSpec
                // For three queued requests where only the two newest pass isMaxVisible, those two
                // are resumed newest first and the oldest stays queued.
                val queue = node.bringIntoViewRequests
                // Works from the end of the queue. Each request whose bounds are null or pass
                // isMaxVisible is resumed, and the first one whose bounds fail stops the loop.
                while (true) {
                    val requests = queue.requests
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = requests[size].currentBounds.invoke()
                    if (bounds != null && !node.isMaxVisible(bounds)) {
                        break
                    }
                    val latest = queue.requests
                    // Removing the request resumes its continuation with Unit, so the coroutine
                    // suspended on that request continues.
                    latest.removeAt(latest.size - 1).continuation.resumeWith(Result.success(Unit))
                }
                // trackingFocusedChild is cleared only once the focused bounds pass isMaxVisible;
                // null bounds leave it set.
                if (node.trackingFocusedChild) {
                    val focused = node.getFocusedRect.invoke()
                    if (focused != null && node.isMaxVisible(focused)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The scroll delta is computed with request only after the queue and the focus
                // flag have been updated, and is stored in session.value.
                session.value = node.calculateScrollDelta(request)
                return Unit
            }
        }
    }
}
