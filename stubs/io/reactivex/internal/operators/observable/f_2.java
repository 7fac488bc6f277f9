package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import nq.Lambdas;
import io.reactivex.Observer;

/**
 * Stand-in for RxJava's ObservableFilter under its shipped name; the predicate may be an RxJava
 * Predicate, a Function to Boolean or a Kotlin lambda. Hands on to Observable.filter.
 */
public final class f_2<T> extends Observable<T> {

    public final ObservableSource<T> source;
    public final Object predicate;

    public f_2(ObservableSource<T> source, Object predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).filter(Lambdas.predicate(predicate)).subscribe(observer);
    }
}
