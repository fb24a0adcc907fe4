package coroutines;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** CoroutineExceptionHandler.Key under the name the decompiled AndroidExceptionHandler reads. */
public final class ExceptionHandlerKeys {
    public static final CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;

    private ExceptionHandlerKeys() {
    }
}
