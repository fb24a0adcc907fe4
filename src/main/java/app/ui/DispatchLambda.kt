/*
 * Packs many small UI callbacks into one function object: the integer opcode picks a branch of
 * invoke, and first and second carry what that branch captured. Each call casts first and second
 * back to the types that branch expects. The secondary constructors fix the opcode and put their
 * arguments in the slot order the matching branch reads. For example, the scope lands in second
 * for branches 4 and 26. Every branch returns a value, and a branch with nothing to report returns
 * Unit.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.platform.UriHandler
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.MainActivity
import com.velvatro.android.VpnViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import app.lambdanames.*
import z1.a

/**
 * Merged lambda body; [opcode] selects which captured action runs with [first] and [second].
 */
class DispatchLambda(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Puts the tooltip state in first and the scope in second, which is the order branch 4 casts
     * them back in.
     */
    constructor(scope: CoroutineScope?, state: TooltipState?) : this(4, state, scope)

    /**
     * Branch 26 reads the block from first and the scope from second, so a null block or scope
     * throws when invoked rather than here.
     */
    constructor(scope: CoroutineScope?, block: Function1<*, *>?) : this(26, block as mc.i?, scope)

    /**
     * Only the range and the URI handler are kept, in the slots branch 19 reads.
     */
    constructor(textState: k0.i2_2?, range: e3.g_2?, uriHandler: UriHandler?) : this(19, range, uriHandler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val sheetState = first as SheetState
                val scope = second as CoroutineScope
                // The predicate reached through the sheet state is called with PartiallyExpanded.
                // Only a true result launches the coroutine, and the branch returns true either
                // way.
                if (sheetState.d.d.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    scope.launch(block = a1.b5_2(sheetState, null, 7))
                }
                true
            }
            1 -> {
                val state = first as DrawerState
                val k = (second as MutableFloatState).k()
                // Computes (value − k) / (0 − k), the fraction of the way from k to zero, passed
                // with bounds 0 and 1. For k = -300 and a value of -150 this is 150 / 300 = 0.5.
                // When k is 0, the division gives NaN or infinity.
                q3.f_2.q((state.b.e() - k) / (0.0f - k), 0.0f, 1.0f)
            }
            2 -> {
                // The branch result is whatever loadFromPreferences returns for these preferences
                // and this holder.
                MainActivity.loadFromPreferences(
                    first as SharedPreferences,
                    second as d1.h1_2
                )
            }
            3 -> {
                val stateListener = first as b1.c1_2
                val manager = second as AccessibilityManager
                // Removes the accessibility-state listener first, then the touch-exploration
                // listener and, from API 33, the third listener it carries. Either of those two is
                // skipped when null.
                manager.removeAccessibilityStateChangeListener(stateListener)
                val touchListener = stateListener.q
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = stateListener.r
                    if (servicesListener != null) {
                        b1.z0_2.b(manager, servicesListener)
                    }
                }
                Unit
            }
            4 -> {
                val scope = second as CoroutineScope
                val state = first as TooltipState
                // launch does not wait, so true is returned before the coroutine body runs.
                scope.launch(block = b1.y_2(state, null, 0))
                true
            }
            5 -> {
                val regex = first as Regex
                val input = second as CharSequence
                // Searches from index 0 with the regex's matcher field, and a miss returns null
                // instead of a result object.
                val matcher = regex.n.matcher(input)
                if (matcher.find(0)) bd.g_2(matcher, input) else null
            }
            6 -> {
                val onDismiss = first as Function0<*>
                (second as d1.h1_2).setValue(false)
                onDismiss.invoke()
                Unit
            }
            7 -> {
                val counter = first as a9.d_2
                val onZero = second as () -> Any?
                if ((counter.o as AtomicInteger).get() == 0) {
                    onZero.invoke()
                }
                Unit
            }
            8 -> {
                val set = first as r.f0_2
                val composition = second as d1.r_2
                // Walks the metadata longs, each holding eight one-byte slots. A slot byte below
                // 128 marks a live element at index i * 8 + j, which is passed to the composition.
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip groups of eight slots that are all empty or deleted
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 at lastIndex. For
                            // example, i = lastIndex gives (0).inv() = -1, and -1 ushr 31 is 1, so
                            // 8 − 1 = 7. Earlier words give a non-negative inverse, which yields
                            // 0.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    composition.y(elements[(i shl 3) + j])
                                }
                                // Moves the next slot byte into the low eight bits for the test
                                // above.
                                slot = slot shr 8
                            }
                            // A short count only happens on the word at lastIndex, so the scan
                            // ends after it.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // Also ends the scan when the word at lastIndex was skipped as holding no
                        // live slot.
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            9 -> {
                val context = first as Context
                val link = second as bc.c_2
                // When no app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link.b)))
                Unit
            }
            10 -> {
                val viewModel = first as VpnViewModel
                val onContinue = second as () -> Unit
                // onContinue is called directly when ads are off, when AdMob goes first for this
                // impression, or when ad tech is not allowed in the current region. Only the
                // interstitial path hands onContinue to maybeShowInterstitial instead.
                if (viewModel.adsAllowed()) {
                    if (viewModel.admobFirstForThisImpression()) onContinue.invoke()
                    else if (viewModel.adtechAllowedForCurrentRegion()) viewModel.maybeShowInterstitial(true, onContinue)
                    else onContinue.invoke()
                } else onContinue.invoke()
                Unit
            }
            11 -> {
                val item = first as bc.d_2
                (second as d1.h1_2).setValue(item.a)
                Unit
            }
            12 -> {
                val onSubmit = first as (Any?) -> Any?
                val textState: d1.h3_2 = second as d1.h1_2
                // Empty text is not submitted, and the value is read again for the call.
                if ((textState.getValue() as String).length > 0) {
                    onSubmit.invoke(textState.getValue() as String)
                }
                Unit
            }
            13 -> {
                val details = first as ProductDetails
                val selectedProduct = second as d1.h1_2
                val productId = details.productId
                // Stores the product id as the new selection in the holder.
                selectedProduct.setValue(productId)
                Unit
            }
            14 -> {
                val viewModel = first as VpnViewModel
                val selectedProduct: d1.h3_2 = second as d1.h1_2
                // A purchase starts only when the selected id is non-empty.
                if ((selectedProduct.getValue() as String).length > 0) {
                    viewModel.purchaseSubscription(selectedProduct.getValue() as String)
                }
                Unit
            }
            15 -> {
                val group = first as SaveableStateRegistry
                val entry = second as SaveableStateHolder
                f0.e1_2(group, hc.y_2.n, entry)
            }
            16 -> {
                val derived = first as State<Any?>
                val listState = second as g0.h0_2
                val content = derived.getValue() as g0.s_2
                // Reads the IntRange held in the list state and combines it with the current
                // content. The result is then wrapped together with the list state and that
                // content.
                val keyIndexMap = a6.q_2((listState.d.f as State<Any?>).getValue() as IntRange, content)
                g0.t_2(listState, content, keyIndexMap)
            }
            17 -> {
                val newValue = first as j3.h0_2
                val state = second as d1.h1_2
                // Writes only when the comparison call reports the first fields unequal or the
                // second fields differ. An equal value leaves the state untouched.
                if (!e3.a1_2.b(newValue.b, (state.getValue() as j3.h0_2).b) ||
                    newValue.c != (state.getValue() as j3.h0_2).c
                ) {
                    state.setValue(newValue)
                }
                Unit
            }
            18 -> {
                val layoutState = first as k0.i2_2?
                var result = second as e3.i?
                if (layoutState != null) {
                    val transforms = layoutState.c
                    val updated: e3.i?
                    if (transforms.isEmpty()) {
                        updated = layoutState.b
                    } else {
                        val builder = k0.g1_2(layoutState.b)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as (Any?) -> Any?).invoke(builder)
                        }
                        updated = builder.b
                    }
                    // The stored value is replaced even by null, but in that case the returned
                    // result keeps the incoming value.
                    layoutState.b = updated
                    if (updated != null) {
                        result = updated
                    }
                }
                result
            }
            19 -> {
                val range = first as e3.g_2
                val uriHandler = second as UriHandler
                val annotation = range.a as e3.p_2?
                if (annotation is e3.o_2) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.onClick(annotation)
                    } else {
                        try {
                            uriHandler.a(annotation.a)
                        } catch (e: IllegalArgumentException) {
                            // Links the handler can't open are ignored
                        }
                    }
                } else if (annotation is e3.n_2) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.onClick(annotation)
                    }
                }
                Unit
            }
            20 -> {
                (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = (second as Function0<*>).invoke()
                Unit
            }
            21 -> {
                val state = first as n0.e_2
                val handle = second as n0.h_2
                // Passes the handle to the function held on the state.
                state.d.invoke(handle)
                Unit
            }
            22 -> {
                val size = q3.r_2.O((first as r0.d_2).G((second as Function0<*>).invoke() as r2.a0_2))
                q3.q_2(size)
            }
            23 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when the text is null, so equal texts
                // share a code.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592
                )
                // From API 34 the send carries options built from makeBasic, and only that path
                // catches CanceledException. On older versions the exception propagates.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(a2.k0_2.f(ActivityOptions.makeBasic()).toBundle())
                    } catch (canceledException: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $canceledException"
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            24 -> {
                // Searches the slot table for the first group whose node is second, or whose slots
                // hold second, either directly or as a wrapper whose a() returns it. A node match
                // records a null slot, and a slot match records its index.
                val composer = (first as s1.f_2).n
                val slotTable = composer.c
                val reader = slotTable.f()
                var location: s1.k_2? = null
                var group = 0
                // Find the group whose node or slot holds the target
                try {
                    search@ while (group < slotTable.o) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? d1.r2_2)?.a() === second) {
                                location = s1.k_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val start = g1.j_2.b(groups, group)
                        val next = group + 1
                        // Slot count is the next group's start, read at index next * 5 + 4, minus
                        // this group's start. The last group uses the reader's stored end instead.
                        // For example, a start of 10 and a next start of 14 give 4 slots.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? d1.r2_2)?.a() === second) {
                                location = s1.k_2(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // Closes the reader whether the search ends by break, by running out of groups
                    // or by an exception.
                    reader.c()
                }
                val trace: List<*>
                if (location != null) {
                    val groupIndex = location.a
                    val slotIndex = location.b
                    val traceReader = slotTable.f()
                    val groupTrace = try {
                        // The second reader is also closed in finally, even if building the trace
                        // throws.
                        q3.j_2.I(traceReader, groupIndex, slotIndex)
                    } finally {
                        traceReader.c()
                    }
                    trace = hc.q_2.K0(groupTrace, composer.E())
                } else {
                    // With no match, an empty trace is passed on.
                    trace = emptyList<Any?>()
                }
                s1.a_2(trace, composer.C)
            }
            25 -> {
                val channel = first as SendChannel<Any?>
                channel.t(second)
                Unit
            }
            26 -> {
                val scope = second as CoroutineScope
                val block = first as mc.i
                // Launches the block without waiting for it.
                scope.launch(block = a1.o1_2(block as (Any?) -> Any?, null))
                Unit
            }
            27 -> {
                val manager = first as v0.a1_2
                val magnifierSize = ((second as d1.h1_2).getValue() as q3.w_2).a
                val dragPosition = manager.i()
                // Starts at a fixed packed value that is returned unchanged whenever any lookup
                // below is missing.
                var calculationOffset: Long = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.a
                    val text = manager.m()
                    if (text != null && text.o.length != 0) {
                        val handle = manager.r.getValue() as k0.i0_2?
                        val handleCase = if (handle == null) -1 else v0.c1_2.`$SwitchMap$k0$i0_2`[handle.ordinal]
                        if (handleCase != -1) {
                            val selectionPart: Long
                            if (handleCase != 1 && handleCase != 2) {
                                if (handleCase != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                selectionPart = manager.n().b and 0xffffffffL
                            } else {
                                selectionPart = manager.n().b shr 32
                            }
                            val selectionOffset = selectionPart.toInt()
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val layoutText = manager.d?.a?.a
                                if (layoutText != null) {
                                    // The offset returned by manager.b.w is passed with bounds 0
                                    // and the layout text length before its line is looked up.
                                    val transformed = q3.f_2.r(manager.b.w(selectionOffset), 0, layoutText.o.length)
                                    // The cursor x is the high 32 bits of the packed position
                                    // result, reinterpreted as a float.
                                    val cursor = java.lang.Float.intBitsToFloat((layoutResult.d(position) shr 32).toInt())
                                    val textLayout = layoutResult.a
                                    val paragraphs = textLayout.b
                                    val line = paragraphs.d(transformed)
                                    val lineLeft = textLayout.e(line)
                                    val lineRight = textLayout.f(line)
                                    // The line edges are ordered with min and max before use,
                                    // since either edge may be the larger.
                                    val centerX = q3.f_2.q(
                                        cursor,
                                        java.lang.Math.min(lineLeft, lineRight),
                                        java.lang.Math.max(lineLeft, lineRight)
                                    )
                                    // Leave the center unspecified when dragged too far from the line
                                    val tooFar = !q3.w_2.a(magnifierSize, 0L) &&
                                        java.lang.Math.abs(cursor - centerX) > (magnifierSize shr 32).toInt() / 2
                                    // tooFar needs a non-zero size and a horizontal distance above
                                    // half the width taken from the size's high 32 bits. For
                                    // example, a width of 200 and a distance of 120 exceed 100, so
                                    // the start value is kept.
                                    if (!tooFar) {
                                        val top = paragraphs.f(line)
                                        // centerY is the midpoint of the two values read for the
                                        // line: 40 and 60 give (60 − 40) / 2 + 40 = 50.
                                        val centerY = (paragraphs.b(line) - top) / 2 + top
                                        // Packs the raw bits of centerX into the high 32 and
                                        // centerY into the low 32. Masking the low half keeps a
                                        // negative centerY from overwriting the high bits.
                                        calculationOffset =
                                            (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                                (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xFFFFFFFFL)
                                    }
                                }
                            }
                        }
                    }
                }
                z1.e_2(calculationOffset)
            }
            28 -> {
                val border = first as w.o_2
                val node = second as t2.l0_2
                // Rebuilds the border's outline from its shape, using the node's size, layout
                // direction and the node itself.
                border.v = border.q.createOutline_Pq9zytI(node.n.c(), node.getLayoutDirection(), node)
                Unit
            }
            else -> {
                (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = t2.l_2.h(second as w.i0_2, r2.i1_2.a)
                Unit
            }
        }
    }
}
