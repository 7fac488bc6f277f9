package oq;

import io.reactivex.android.MainThreadDisposable;

/**
 * Stand-in for RxAndroid's MainThreadDisposable under its shipped name: a() is its onDispose, run
 * once on the main thread.
 */
public abstract class a_2 extends MainThreadDisposable implements qq.b_2 {

    public abstract void a();

    @Override
    protected final void onDispose() {
        a();
    }
}
