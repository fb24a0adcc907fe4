package observers;

/**
 * A handler run when a job is cancelled (kotlinx.coroutines' internal cancel handler):
 * onFailure gets the cause, release drops what it holds.
 */
public abstract class CancellationObserver {
    public abstract void release();

    public abstract void onFailure(Throwable error);
}
