package app.concurrent;

import android.os.Handler;

/** kotlinx.coroutines-android's HandlerContext (internal) as HandlerCallbackDisposable reads it: its handler. */
public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
