package ar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;

import io.reactivex.Single;

/**
 * Stand-in for RxJava's ObservableElementAtSingle at index 0 (firstOrError) under its shipped name:
 * the Single of an Observable's first item. Hands on to RxJava's operator.
 */
public final class n_2<T> extends Single<T> {

    public final ObservableSource<T> source;

    public n_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable.wrap(source).firstOrError().subscribe(observer);
    }
}
