package br;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;


/**
 * Stand-in for RxJava's SingleDoAfterSuccess, SingleDoOnError, SingleDoOnSubscribe and
 * SingleDoOnSuccess, merged in the shipped build and switched by the last argument:
 * 0 doAfterSuccess, 1 doOnError, 2 doOnSubscribe, 3 doOnSuccess. Hands on to RxJava's operators.
 */
public final class d_2<T> extends Single<T> {

    public final SingleSource<T> source;
    public final Consumer consumer;
    public final int kind;

    public d_2(SingleSource<T> source, Consumer consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> upstream = Single.wrap(source);
        Consumer fn = consumer;
        switch (kind) {
            case 0:
                upstream.doAfterSuccess(fn).subscribe(observer);
                return;
            case 1:
                upstream.doOnError(fn).subscribe(observer);
                return;
            case 2:
                upstream.doOnSubscribe(fn).subscribe(observer);
                return;
            default:
                upstream.doOnSuccess(fn).subscribe(observer);
        }
    }
}
