package wq;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.CountDownLatch;

import io.reactivex.SingleObserver;

/**
 * Stand-in for RxJava's BlockingMultiObserver under its shipped name: waits for one Single result.
 * a = value, c = error, d = upstream, g = cancelled; the caller awaits the latch.
 */
public final class b_2<T> extends CountDownLatch implements SingleObserver<T> {

    public T a;
    public Throwable c;
    public Disposable d;
    public volatile boolean g;

    public b_2() {
        super(1);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.d = disposable;
        if (g) {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        this.a = value;
        countDown();
    }

    @Override
    public void onError(Throwable error) {
        this.c = error;
        countDown();
    }
}
