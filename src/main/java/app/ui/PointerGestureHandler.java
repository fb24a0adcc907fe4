package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import animation.ResultFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import factory.Factory;
import gestures.DragGestures;
import gestures.TapGestures;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

/**
 * Mode 0 installs tap detection. Any other mode installs drag detection. Both kinds of handler act
 * on the same controller.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int mode;
    public final RenderNode2 controller;

    public PointerGestureHandler(RenderNode2 controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (mode) {
            case 0: {
                TapHandler tap = new TapHandler(0, controller);
                Entity entity = new Entity(0, controller);
                Object result = TapGestures.detect(scope,
                        new ResultFactory(17), tap,
                        new Factory(14), entity, continuation);
                // A suspended marker is passed back unchanged so the coroutine can resume later. A
                // completed result is reported as Unit.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                ScrollHandler onDragStart = new ScrollHandler(controller, null, 0);
                DragHandler onDrag = new DragHandler(0, controller);
                Object result = DragGestures.detect(scope,
                        onDragStart, onDrag, continuation, 3);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
