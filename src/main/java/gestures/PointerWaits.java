/*
 * Static helpers that suspend inside a pointer-event scope. Each takes the scope as an Object,
 * casts it to AwaitPointerEventScope and calls the matching suspending function with the caller's
 * continuation. It hands back that call's value: either the result or the coroutine suspension
 * marker.
 */
package gestures;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

/** Forwarding declarations: foundation's awaitFirstDown and waitForUpOrCancellation under the names the calling code calls. */
public final class PointerWaits {
    private PointerWaits() {
    }

    /** awaitFirstDown(requireUnconsumed = false); mask 1 keeps the pass at its default. */
    public static Object awaitDown(Object scope, Continuation continuation, int mask) {
        // Passing false for requireUnconsumed lets a down that another handler already consumed
        // still end the wait.
        return TapGestureDetectorKt.awaitFirstDown((AwaitPointerEventScope) scope, false, PointerEventPass.Main, continuation);
    }

    /** waitForUpOrCancellation(pass). */
    public static Object awaitUpOrCancel(Object scope, PointerEventPass pass, Continuation continuation) {
        // A null pass falls back to Main, the pass the library uses by default.
        return TapGestureDetectorKt.waitForUpOrCancellation((AwaitPointerEventScope) scope,
                pass == null ? PointerEventPass.Main : pass, continuation);
    }

    /** AwaitPointerEventScope.awaitPointerEvent(PointerEventPass.Main). */
    public static Object awaitEvent(Object scope, Continuation continuation) {
        return ((AwaitPointerEventScope) scope).awaitPointerEvent(PointerEventPass.Main, continuation);
    }
}
