package coroutines;

import kotlinx.coroutines.DisposableHandle;

/** kotlinx.coroutines' DisposableHandle under the name the decompiled HandlerCallbackDisposable implements. */
public interface Disposable extends DisposableHandle {
}
