package br;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;


/**
 * Stand-in for RxJava's SingleFromCallable under its shipped name, a class merged with others
 * (the last argument; the app passes 1 only). Hands on to RxJava's operator.
 */
public final class g_2<T> extends Single<T> {

    public final Callable<? extends T> callable;
    public final int kind;

    public g_2(Callable<? extends T> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>fromCallable(callable).subscribe(observer);
    }
}
