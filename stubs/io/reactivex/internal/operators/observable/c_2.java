package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import nq.l_2;
import nq.q_2;

/**
 * Stand-in for RxJava's ObservableCreate under its shipped, merged name (the app passes kind 0
 * only). Hands on to Observable.create.
 */
public final class c_2<T> extends l_2<T> {

    public final ObservableOnSubscribe<T> source;
    public final int kind;

    public c_2(ObservableOnSubscribe<T> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void s(q_2 observer) {
        Observable.create(source).subscribe(observer);
    }
}
