package handler;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper, as the decompiled MainExecutor posts to the main thread with it. */
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
