// Stand-in for Fotoapparat's result delivery step under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): waits for the pending result and hands it, or null when
// it failed, to the callback on the main thread.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutionException;
import kotlin.jvm.functions.Function1;
import zp.c_2;

public final class a_2 implements Runnable {
    private final c_2 pending;
    private final Function1 callback;

    public a_2(c_2 pending, Function1 callback) {
        this.pending = pending;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object result;
        try {
            result = pending.a.get();
        } catch (ExecutionException e) {
            result = null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            result = null;
        }
        final Object delivered = result;
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(delivered));
    }
}
