// Forwarding declarations for the merged classes in app.ui (SwitchingComposable, SwitchingComposableAction,
// ResumableTask, StateUpdater, StateFlowCollector): the calls name Compose runtime, UI and
// material3 APIs under these names. Each forwards to the real API it names, with the Composer passed in.
package app.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.coroutines.suspendCall
import app.dispatch.compose
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.UiStateTarget

/** Runs [content] with [composer] and returns its value, as a composable caller would (app.dispatch.compose for a value). */
@Suppress("UNCHECKED_CAST")
fun <R> composeValue(composer: Composer, content: @Composable () -> R): R = (content as (Composer, Int) -> R)(composer, 0)

/** Composer.shouldExecute(shouldRun, forceFlag); the calls pass the two the other way round. */
@OptIn(InternalComposeApi::class)
fun Composer.shouldExecute(forceFlag: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, forceFlag)

/** Composer.currentCompositionLocalMap. */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.end(isNode): endNode() closes a node group, endReplaceGroup() a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The inline Updater.set(compositeKeyHash, SetCompositeKeyHash) body R8 outlined: remember the hash, apply it to the node. */
object KeyHashes {
    fun store(value: Int, composer: Composer, hash: Int, block: Any.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(hash, block)
    }
}

/** Animatable.animateTo(target, spec, initialVelocity) (with its $default mask), called with the state machine's continuation. */
@Suppress("UNCHECKED_CAST")
fun animateTo(animatable: app.animation.Animator, target: Any, spec: app.animation.MotionSpec, initialVelocity: Any?, cont: Continuation<*>, mask: Int): Any? =
    suspendCall(cont) { animatable.animateTo(target as Float, spec, (initialVelocity as Float?) ?: animatable.velocity) }

/** Alignment.Start, a Column's default horizontal alignment. */
val Alignment.Companion.horizontalDefault: Alignment.Horizontal get() = Start

/** Alignment.Top, a Row's default vertical alignment. */
val Alignment.Companion.verticalDefault: Alignment.Vertical get() = Top

/** Alignment.TopStart, a Box's default content alignment. */
val Alignment.Companion.boxDefault: Alignment get() = TopStart

/** Constraints' packed value (the library keeps the property internal). */
val Constraints.value: Long get() = units.packedValue(this)

/** MeasurePolicy.measure(measurables, Constraints(constraints)) in [scope] (its JVM name is measure-3p2s80s). */
fun MeasurePolicy.measure_3p2s80s(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
    with(scope) { measure(measurables, Constraints(constraints)) }

/** SubcomposeMeasureScope.subcompose(slotId, content) for a composable lambda object. */
@Suppress("UNCHECKED_CAST")
fun SubcomposeMeasureScope.subcompose(slotId: Any?, content: ComposableLambda): List<Measurable> =
    subcompose(slotId, content as @Composable () -> Unit)

/** The padding around SwitchingComposable 1's dialog box; the library's values are not in this tree, so it adds none. */
object DialogInsets {
    val horizontal = 0.dp
    val vertical = 0.dp
}

/** MutableInteractionSource.interactions, as StateFlowCollector reads it. */
val MutableInteractionSource.events: Flow<Interaction> get() = interactions

/** Flow.collect(collector), called with the state machine's continuation. */
fun Flow<Any?>.collect(collector: FlowCollector<Any?>, cont: Continuation<*>): Any? = suspendCall(cont) { collect(collector) }

/** FlowCollector.emit(value), called with the state machine's continuation. */
fun FlowCollector<Any?>.emit(value: Any?, cont: Continuation<*>): Any? = suspendCall(cont) { emit(value) }

/** MutableInteractionSource.emit(interaction), called with the state machine's continuation. */
fun MutableInteractionSource.emit(interaction: Interaction, cont: Continuation<*>): Any? = suspendCall(cont) { emit(interaction) }

/** Keeps [target] holding the interactions that have started and not ended, as material3's components collect them. */
class SinkCollector(private val target: UiStateTarget, private val variant: Int) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press, is DragInteraction.Start -> target.add(value)
            is HoverInteraction.Exit -> target.remove(value.enter)
            is FocusInteraction.Unfocus -> target.remove(value.focus)
            is PressInteraction.Release -> target.remove(value.press)
            is PressInteraction.Cancel -> target.remove(value.press)
            is DragInteraction.Stop -> target.remove(value.start)
            is DragInteraction.Cancel -> target.remove(value.start)
        }
    }
}
