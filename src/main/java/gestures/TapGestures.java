/*
 * Lets Java callers start detectTapGestures by passing its four handlers as Objects. Each is cast
 * to the function type the library expects, so a handler of the wrong shape throws
 * ClassCastException here.
 */
package gestures;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Forwarding declaration: foundation's detectTapGestures under the name the calling Java code calls. */
public final class TapGestures {
    private TapGestures() {
    }

    public static Object detect(PointerInputScope scope, Object onDoubleTap, Object onLongPress, Object onPress,
            Object onTap, Continuation continuation) {
        // The handlers go in the library's order: double tap, long press, press, tap.
        return TapGestureDetectorKt.detectTapGestures(scope, (Function1) onDoubleTap, (Function1) onLongPress,
                (Function3) onPress, (Function1) onTap, continuation);
    }
}
