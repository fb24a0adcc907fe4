package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines' COROUTINE_SUSPENDED marker under the name the decompiled Java compares with. */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}
