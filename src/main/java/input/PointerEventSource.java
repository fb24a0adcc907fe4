/*
 * Gives every PointerInputScope an awaitEventScope that takes Object arguments, casts them, and
 * runs the block through awaitPointerEventScope.
 */
package input;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A pointer-input scope: awaitEventScope forwards to PointerInputScope.awaitPointerEventScope. */
public interface PointerEventSource extends PointerInputScope {
    default Object awaitEventScope(Object block, Object continuation) {
        return awaitPointerEventScope((Function2) block, (Continuation) continuation);
    }
}
