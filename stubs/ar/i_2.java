package ar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import nq.l_2;
import nq.q_2;

/**
 * Stand-in for RxJava's ObservableDoOnEach with an onNext consumer only (doOnNext) under its
 * shipped name. Hands on to RxJava's operator.
 */
public final class i_2<T> extends l_2<T> {

    public final ObservableSource<T> source;
    public final Consumer<? super T> onNext;

    public i_2(ObservableSource<T> source, Consumer<? super T> onNext) {
        this.source = source;
        this.onNext = onNext;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void s(q_2 observer) {
        Observable.wrap(source).doOnNext(onNext).subscribe(observer);
    }
}
