package app.ui

import android.app.Activity
import android.util.Log
import com.velvatro.android.VpnViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import tasks.StateTask

/**
 * Shared zero-argument callback; [mode] selects the action that [invoke] runs on the
 * three captured values.
 */
@Suppress("UNCHECKED_CAST")
class TapActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,
) : () -> Any? {

    /**
     * Stores activity, viewModel and pending as first, second and third for mode 7; unusedState
     * and unusedScope are not kept.
     */
    constructor(
        activity: Activity?,
        viewModel: VpnViewModel,
        pending: d1.h1_2<Boolean>,
        unusedState: d1.h1_2<*>,
        unusedScope: dd.z_2,
    ) : this(activity, viewModel, pending, 7)

    constructor(
        composer: d1.j0_2,
        changes: h1.a_2,
        context: g1.g_2,
        unused: d1.z0_2,
    ) : this(composer, changes, context, 5)

    /**
     * Reorders the arguments so scope lands in third, where modes 0 and 2 read it.
     */
    constructor(first: Any?, scope: dd.z_2, second: Any?, mode: Int) : this(first, second, scope as Any?, mode)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val expansionState = first as ExpansionState
                val scope = third as dd.z_2
                val target = second as ExpansionState
                // Launches the expansion only when Expanded is accepted; true is returned in
                // either case.
                if (expansionState.draggable.confirmValueChange(ExpansionValue.Expanded)) {
                    dd.c0_2.s(scope, null, ExpansionTask(target, null, 6), 3)
                }
                return true
            }
            1 -> {
                val anchor = first as AnchorPosition
                val density = second as q3.d_2
                val bounds: d1.h3_2<z1.g_2> = third as d1.h1_2<z1.g_2>
                // offset packs two Float bit patterns, x in the high 32 bits and y in the low 32.
                // Each half is unpacked, scaled by density.u and repacked the same way.
                val offset = AnchorPositions.offsetOf(anchor)
                val scaledX = density.u(Float.fromBits((offset shr 32).toInt()))
                val scaledY = density.u(Float.fromBits((offset and 0xffffffffL).toInt()))
                // Without the mask, a negative y, whose raw bits have the sign bit set, would
                // sign-extend and overwrite the x half.
                val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
                return bounds.value.a(packed)
            }
            2 -> {
                val transientState = first as TransientState
                val scope = third as dd.z_2
                val visible = second as d1.h1_2<Boolean>
                // Does nothing when already hidden. Otherwise it starts the state task and clears
                // visible at once, without waiting for the task.
                if (transientState.isVisible()) {
                    dd.c0_2.s(scope, null, StateTask(transientState, null, 1), 3)
                    visible.value = false
                }
                return Unit
            }
            3 -> {
                val onSubmit = first as (String) -> Boolean
                val text = second as d1.h1_2<String>
                val showError = third as d1.h1_2<Boolean>
                if (!bd.k_2.B0(text.value)) {
                    // A rejected submit keeps the text and shows the error; an accepted one clears
                    // both.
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
                val expanded = third as d1.h1_2<Boolean>
                // The selection is delivered before the expanded flag is cleared.
                onSelect(value)
                expanded.value = false
                return Unit
            }
            5 -> {
                val composer = first as d1.j0_2
                val changes = second as h1.a_2
                val context = third as g1.g_2
                val stack = composer.M
                val previousChanges = stack.b
                // Always throws; the saved composer state is restored on the way out.
                try {
                    stack.b = changes
                    val previousContext = composer.G
                    val previousGroups = composer.o
                    val previousMap = composer.v
                    // o and v stay null while context is swapped. Each finally restores what its
                    // own try changed, innermost first, so stack.b is put back last.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = context
                        val previousFlag = stack.e
                        try {
                            stack.e = false
                            throw NullPointerException()
                        } finally {
                            stack.e = previousFlag
                        }
                    } finally {
                        composer.G = previousContext
                        composer.o = previousGroups
                        composer.v = previousMap
                    }
                } finally {
                    stack.b = previousChanges
                }
            }
            6 -> {
                val activity = first as Activity?
                val viewModel = second as VpnViewModel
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
                val pending = third as d1.h1_2<Boolean>
                val admobAllowedForCurrentRegion = viewModel.admobAllowedForCurrentRegion()
                Log.i(
                    "AdGate",
                    "tap: act=${activity != null} ads=${viewModel.adsAllowed()} admob=" +
                        "$admobAllowedForCurrentRegion ready=false -> CONNECT NOW",
                )
                // The flag is cleared and the connection toggled whatever the region and ad checks
                // return; those values reach only the log.
                pending.value = false
                viewModel.toggleConnection()
                return Unit
            }
            8 -> {
                val content = first as d1.z_2
                val listState = second as e0.v_2
                val itemScope = third as e0.d_2
                val value = content.value as e0.h_2
                val keyIndexMap = a6.q_2((listState.e.e as f0.m0_2).value as yc.f_2, value)
                return e0.i(listState, value, itemScope, keyIndexMap)
            }
            9 -> {
                val content: d1.h3_2<*> = first as d1.h1_2<*>
                val key: d1.h3_2<*> = second as d1.h1_2<*>
                val count = third as () -> Any?
                return g0.s_2(content.value as tc.f_2, key.value as (Int) -> Any, (count() as Number).toInt())
            }
            10 -> {
                val node = first as h0.i
                val rect = h0.i.l0(node, second as t2.m1_2, third as n2.e_2)
                return if (rect != null) {
                    val requester = node.n
                    if (q3.w_2.a(requester.u, y.z_2.a)) {
                        b0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val size = requester.m0()
                    // The xor negates both packed coordinates.
                    rect.i(requester.p0(rect, size, 0L) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }
            11 -> {
                val anchor = first as g1.b_2?
                val table = second as g1.l_2
                val tracker = third as h1.l0_2
                if (anchor != null) {
                    table.a(table.c(anchor) - table.t)
                }
                val current = table.t
                var groupKey: Int? = null
                val entries: List<*> = q3.j_2.j(table, null, current, null)
                val last = hc.q_2.J0(entries) as s1.b_2?
                if (last != null) {
                    groupKey = last.c
                }
                var queued: List<*> = tracker.f(groupKey)
                // This runs only with a groupKey and a non-empty queue. The first queued entry is
                // rebuilt from its a and b with groupKey as third argument, so the joined list
                // continues the last group.
                if (groupKey != null && queued.isNotEmpty()) {
                    val head = hc.q_2.z0(queued) as s1.b_2
                    val rest = hc.q_2.x0(queued)
                    queued = hc.q_2.K0(a.a_2.M(s1.b_2(head.a, head.b, groupKey)), rest)
                }
                return s1.a_2(hc.q_2.K0(entries, queued), tracker.g())
            }
            12 -> {
                val lock = first as n1.b_2
                val holder = second as e3.u_2
                val expected = third as Ref.IntRef
                lock.a()
                val counter: AtomicInteger = holder.p as n1.a_2
                val id = expected.element
                // Decrements the counter only while bits 27-30 hold the expected id.
                var currentValue: Int
                // compareAndSet fails if another thread changed the counter, which forces a
                // re-read. With a different id the same value is written back. Example: id 3 with
                // low part 5 is 402653189, which becomes 402653188.
                do {
                    currentValue = counter.get()
                } while (!counter.compareAndSet(
                        currentValue,
                        if ((currentValue ushr 27 and 0xf) == id) currentValue - 1 else currentValue,
                    )
                )
                return Unit
            }
            else -> {
                val node = first as y.y_2
                val session = second as y.v3_2
                val request = third as y.u_2
                val queue = node.s
                // Works from the end of the queue. Each request whose bounds are null or pass n0
                // is resumed, and the first one whose bounds fail stops the loop.
                while (true) {
                    val requests = queue.a
                    var size = requests.p
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (requests.n[size] as y.w_2).a.invoke() as z1.g_2?
                    if (bounds != null && !y.y_2.n0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val latest = queue.a
                    (latest.l(latest.p - 1) as y.w_2).b.resumeWith(Result.success(Unit))
                }
                // t is cleared only once the focused bounds pass n0; null bounds leave it set.
                if (node.t) {
                    val focused = node.r.invoke() as z1.g_2?
                    if (focused != null && y.y_2.n0(node, focused, 0L, 0L, 3)) {
                        node.t = false
                    }
                }
                session.e = y.y_2.l0(node, request, 0L)
                return Unit
            }
        }
    }
}
