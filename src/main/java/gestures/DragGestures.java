package gestures;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwarding declaration: foundation's detectDragGestures (onDragEnd and onDragCancel left as no-ops)
 * under the name the calling Java code calls.
 */
public final class DragGestures {
    private DragGestures() {
    }

    public static Object detect(PointerInputScope scope, Object onDragStart, Object onDrag, Continuation continuation,
            int defaults) {
        return DragGestureDetectorKt.detectDragGestures(scope, (Function1) onDragStart, () -> Unit.INSTANCE,
                () -> Unit.INSTANCE, (Function2) onDrag, continuation);
    }
}
