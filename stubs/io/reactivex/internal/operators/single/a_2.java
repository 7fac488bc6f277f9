package io.reactivex.internal.operators.single;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import nq.u_2;

/** Stand-in for RxJava's SingleJust under its shipped name: a Single of one given value. */
public final class a_2<T> extends u_2<T> {

    public final T a;

    public a_2(T value) {
        this.a = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(a);
    }
}
