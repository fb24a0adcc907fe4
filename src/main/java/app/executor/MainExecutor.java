/*
 * Executor with two modes: the no-argument constructor posts tasks to the main thread through a
 * Handler, while the ExecutorService constructor wraps each task in a DispatchRunnable and hands
 * it to that service.
 */
package app.executor;

import android.os.Looper;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.ui2.DispatchRunnable;

public final class MainExecutor implements Executor {
    // 0 posts to the main thread, anything else hands off to the wrapped executor
    public final int kind;
    public final Object target;

    public MainExecutor() {
        this.kind = 0;
        this.target = new Handler(Looper.getMainLooper());
        Looper.getMainLooper();
    }

    @Override
    public final void execute(Runnable r) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(r);
                return;
            default:
                ((Executor) this.target).execute(new DispatchRunnable(17, r));
                return;
        }
    }

    public MainExecutor(ExecutorService executorService) {
        this.kind = 1;
        this.target = executorService;
    }
}
