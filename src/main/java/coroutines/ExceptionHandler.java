/*
 * Lets implementers handle coroutine failures through one two-argument method with the exception
 * first; the inherited handleException(context, exception) is a default that forwards to it.
 */
package coroutines;

import coroutinecontext.ExecutionContext;
import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * kotlinx.coroutines' CoroutineExceptionHandler as AndroidExceptionHandler implements
 * it: handleException with the exception first. The real handleException forwards to it.
 */
public interface ExceptionHandler extends CoroutineExceptionHandler {
    void handleException(Throwable exception, ExecutionContext context)
            throws IllegalAccessException, InvocationTargetException;

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        try {
            // A context that is not an ExecutionContext arrives as null, so implementations must
            // accept a null context.
            handleException(exception, context instanceof ExecutionContext ? (ExecutionContext) context : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
