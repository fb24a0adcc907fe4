package input;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.platform.ViewConfiguration;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The pointer-event scope of a pointer-input handler (Compose UI's PointerEventHandlerCoroutine, private there):
 * viewConfiguration() and withTimeout forward to AwaitPointerEventScope's own members.
 */
public interface PointerHandlerCoroutine extends AwaitPointerEventScope {
    default ViewConfiguration viewConfiguration() {
        return getViewConfiguration();
    }

    default Object withTimeout(long timeMillis, Object block, Object continuation) {
        return withTimeout(timeMillis, (Function2) block, (Continuation) continuation);
    }
}
