package io.reactivex.internal.operators.single;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;


/**
 * Stand-in for RxJava's SingleSubscribeOn and SingleObserveOn, merged in the shipped build and
 * switched by the last argument: 0 subscribeOn, 1 observeOn. Hands on to RxJava's operators.
 */
public final class e_2<T> extends Single<T> {

    public final SingleSource<T> source;
    public final Scheduler scheduler;
    public final int kind;

    public e_2(SingleSource<T> source, Scheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> upstream = Single.wrap(source);
        if (kind == 1) {
            upstream.observeOn(scheduler).subscribe(observer);
        } else {
            upstream.subscribeOn(scheduler).subscribe(observer);
        }
    }
}
