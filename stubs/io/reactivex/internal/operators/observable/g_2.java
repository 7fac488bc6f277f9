package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import nq.l_2;
import nq.q_2;

/** Stand-in for RxJava's ObservableSubscribeOn under its shipped name. */
public final class g_2<T> extends l_2<T> {

    public final ObservableSource<T> source;
    public final Scheduler scheduler;

    public g_2(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void s(q_2 observer) {
        Observable.wrap(source).subscribeOn(scheduler).subscribe(observer);
    }
}
