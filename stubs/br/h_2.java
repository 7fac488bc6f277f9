package br;

import io.reactivex.Single;
import io.reactivex.SingleObserver;


/**
 * Stand-in for RxJava's SingleNever (its INSTANCE, shipped as br.h_2.a): a Single that never
 * emits. Hands on to Single.never().
 */
public final class h_2 extends Single<Object> {

    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.never().subscribe(observer);
    }
}
