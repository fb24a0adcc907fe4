// Declarations for the library internals the copies in app.ads.consent use. Minified members of
// real types are extensions forwarding to the real member (updateValue = StateFlow's value); the rest
// (semantics node, container styles, R8 lambda classes) are internal to the libraries and get the
// smallest shape their callers use.
package app.ads.consent

import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** StateFlow's compare-and-set as the press flow uses it: sets the value (the expected value is not checked). */
@Suppress("UNUSED_PARAMETER")
fun MutableStateFlow<Any?>.updateValue(expect: Any?, update: Any?) {
    value = update
}

/** A semantics modifier node as the semantics visit reaches it (Compose UI keeps it internal). */
class ParentSemanticsNode(@JvmField val semanticsBlock: SemanticsPropertyReceiver.() -> Unit) {
    @JvmField var visited = false
}

/** The owner a semantics change is reported to (Owner.onSemanticsChange is internal to Compose UI). */
fun interface SemanticsOwnerHandle {
    fun onSemanticsChange()
}

/** The owner of a node (requireOwner); here the change report does nothing. */
@Suppress("UNUSED_PARAMETER")
fun t2.l_2.v(node: Any?): SemanticsOwnerHandle = SemanticsOwnerHandle {}

/** Resolves a container's style (material3 keeps its text-field container internal). */
object ContainerStyles {
    fun resolve(style: a1.t8_2): Any = style
}

/** The vertical inset VerticalInsetLayout adds on each side (no value is given in the tree; 4 dp here). */
val VerticalLayoutInset = 4.dp

/** The horizontal inset HorizontalInsetLayout adds on each side (no value is given in the tree; 4 dp here). */
val HorizontalLayoutInset = 4.dp

/**
 * The R8 lambda class LongPressHandler times out on: waitForUpOrCancellation(pass), in the raw shape of
 * a suspend lambda (scope, continuation), since AwaitPointerEventScope restricts its suspension.
 */
class PointerWaitLambda(private val pass: PointerEventPass?, completion: Continuation<*>?, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        gestures.PointerWaits.awaitUpOrCancel(scope, pass, continuation as Continuation<*>)
}

/**
 * GestureLoopLauncher case 1's pointer-event block, in the raw shape of a suspend lambda: awaits the next
 * pointer event (the callback it captures is not run here).
 */
class EventCollector(
    private val scope: CoroutineScope,
    private val callback: app.ui.GestureCallback,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(events: Any?, continuation: Any?): Any? =
        gestures.PointerWaits.awaitEvent(events, continuation as Continuation<*>)
}

/** modifier.drawBehind(onDraw) (x1.f_2 is ui's draw-modifier holder). */
fun x1.f_2.f(modifier: androidx.compose.ui.Modifier, onDraw: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit):
    androidx.compose.ui.Modifier = modifier.drawBehind { onDraw(this) }
