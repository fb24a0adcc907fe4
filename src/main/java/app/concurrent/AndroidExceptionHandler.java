package app.concurrent;

import android.os.Build;

import coroutinecontext.ExecutionContext;

import coroutines.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Exception handler that passes an exception to the thread's uncaught-exception
 * pre-handler, looked up by reflection on API levels 26 and 27.
 */
public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    // Holds this handler until the lookup was done, then the found method or null
    private volatile Object _preHandler;

    /**
     * this marks "not yet looked up", keeping it apart from null, which means "looked up, none
     * found".
     */
    public AndroidExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        _preHandler = this;
    }

    @Override
    public final void handleException(Throwable exception,
                                      ExecutionContext context)
            throws IllegalAccessException, InvocationTargetException {
        // Only on API levels 26 and 27
        int sdk = Build.VERSION.SDK_INT;
        // Outside API 26 and 27 the exception is not reported here at all.
        if (26 > sdk || sdk >= 28) {
            return;
        }
        // The reflective lookup is done once and its result cached
        Method preHandler = null;
        Object cached = _preHandler;
        // Two threads may both do the lookup; each writes the same result.
        if (cached == this) {
            try {
                Method m = Thread.class.getDeclaredMethod(
                    "getUncaughtExceptionPreHandler", (Class<?>[]) null);
                // Only a public static method is taken, since it is invoked with a null receiver.
                if (Modifier.isPublic(m.getModifiers()) &&
                        Modifier.isStatic(m.getModifiers())) {
                    preHandler = m;
                }
            } catch (Throwable ignored) {
            }
            // A failed lookup is stored as null, so it is never retried.
            _preHandler = preHandler;
        } else {
            preHandler = (Method) cached;
        }

        Object preHandlerResult;
        if (preHandler != null) {
            preHandlerResult = preHandler.invoke(null, (Object[]) null);
        } else {
            preHandlerResult = null;
        }
        // A result that isn't an UncaughtExceptionHandler counts as none.
        Thread.UncaughtExceptionHandler handler =
            preHandlerResult instanceof Thread.UncaughtExceptionHandler ?
                ((Thread.UncaughtExceptionHandler) preHandlerResult) : null;
        // Pass the exception to the pre-handler, if there is one
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
