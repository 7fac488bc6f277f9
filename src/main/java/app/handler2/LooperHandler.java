/*
 * Android Handler bound to the looper the caller passes, optionally with a callback that the base
 * Handler constructor receives.
 */
package app.handler2;

import android.os.Handler;
import android.os.Looper;

import app.runner.HandlerCallback;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, HandlerCallback callback, int kind) {
        super(looper, callback);
        Looper.getMainLooper();
    }

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        Looper.getMainLooper();
    }
}
