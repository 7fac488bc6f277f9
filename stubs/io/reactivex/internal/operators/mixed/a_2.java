package io.reactivex.internal.operators.mixed;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import nq.l_2;
import nq.q_2;

/**
 * Stand-in for RxJava's SingleFlatMapObservable under its shipped name: each success value is
 * mapped to an ObservableSource whose items are passed on. Hands on to Single.flatMapObservable.
 */
public final class a_2<T, R> extends l_2<R> {

    public final SingleSource<T> source;
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public a_2(SingleSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void s(q_2 observer) {
        Single.wrap(source).flatMapObservable(mapper).subscribe(observer);
    }
}
