// Stand-ins for the library internals that the library branches of the merged classes in app.ui touch
// (SwitchingComposable, SwitchingComposableAction, ResumableTask, StateUpdater, ScreenComposable): compose-runtime,
// compose-foundation and material3 keep them internal or private, so code outside those modules cannot reach
// them. Each declares only what its branch uses, under the names the branch uses; nothing in the app
// constructs these branches.
package app.ui

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle
import app.dispatch.ControlColors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import menubuilder.MenuScope
import selection.SelectionController

/** SwitchingComposable 1 / SwitchingComposableAction 0: a dialog item's modifier and content. */
interface ItemState {
    val modifier: Any?
    val content: Any?
}

/** SwitchingComposable 2 / SwitchingComposableAction 1: a row's content. */
interface ConfigDefaults {
    val content: ComposableLambda
}

/** SwitchingComposableAction 0: the composable that restarts with an ItemState. */
interface ViewModelHolder {
    fun render(item: ItemState, composer: Composer, changed: Int)
}

/** SwitchingComposableAction 1: the composable that restarts with a ConfigDefaults. */
interface ActionHolder {
    fun render(defaults: ConfigDefaults, composer: Composer, changed: Int)
}

/** semantics { paneTitle = label }, the dialog box's pane title. */
class LabeledSemanticsAction(private val label: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.paneTitle = label
    }
}

/** An empty semantics block (the library's own sets properties this tree does not show). */
class SemanticsAction(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}

/** SwitchingComposableAction 10: a lazy item's DisposableEffect; disposing it drops nothing this tree keeps. */
class SwitchingCallback(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {}
    }
}

/** SwitchingComposableAction 19: adds the selection's default context-menu items. */
class MenuSwitchingAction(
    private val controller: SelectionController,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : (MenuScope) -> Unit {
    override fun invoke(menu: MenuScope) = controller.addDefaultItems(menu, scope, context)
}

/** StateUpdater 2: foundation's text selection (internal there): its two anchors and whether they are crossed. */
interface TextStyleSelection {
    val start: Any?
    val end: Any?
    val handlesCrossed: Boolean
}

/** ResumableTask 1: a slider's drag state. */
interface SliderDragState {
    val isDragging: MutableState<Boolean>
    val dragMutex: MutatorMutex
    val dragScope: DragScope
}

/** ResumableTask 0: the time picker's clock dial. */
interface ClockDialState {
    val selectionHolder: SelectionHolder
    val angleAnimation: AngleAnimation
    val hourAngle: Float
    val minuteAngle: Float
    val mutex: DialMutex

    fun settleTarget(angle: Float): Float

    interface SelectionHolder {
        fun selection(): Int
    }

    interface AngleAnimation {
        val state: MutableState<Any?>
    }

    interface DialMutex {
        fun mutate(priority: MutatePriority, block: ClockSettleTask, cont: Continuation<*>): Any?
    }

    companion object {
        /** The library snaps the angle to the dial's steps; this stand-in keeps it as is. */
        fun snapAngle(angle: Float): Float = angle
    }
}

/** ResumableTask 0: animates the dial to the settled angle. */
class ClockSettleTask(val dial: ClockDialState, val target: Float, val spec: Any?, val completion: Continuation<*>?, val kind: Int)

/** ResumableTask 6: a tooltip's visibility. */
interface TooltipVisibility {
    fun show(priority: MutatePriority, cont: Continuation<*>): Any?

    fun isVisible(): Boolean

    fun dismiss()
}

/** ResumableTask 10: receives the forwarded events. */
interface EventHandler : FlowCollector<Any?>

/** ScreenComposable: the toggle control's state. */
interface ScreenState

/** ScreenComposable: the library-private body of a toggle control; this tree does not have it, so it draws nothing. */
object ScreenBody {
    @JvmStatic
    fun content(
        modifier: Modifier,
        enabled: Boolean,
        selected: Boolean,
        state: ScreenState,
        interactionSource: InteractionSource,
        colors: ControlColors,
        composer: Composer,
        changed: Int,
    ) {}
}
