package coroutinecontext;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context (kotlin.coroutines.CoroutineContext), as the handler takes it. */
public interface ExecutionContext extends CoroutineContext {
}
