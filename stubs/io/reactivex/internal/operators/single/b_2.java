package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import nq.Lambdas;

/**
 * Stand-in for two RxJava Single operators merged in the shipped build, switched by the first
 * argument: 0 runs the action (c) once the source succeeds, then passes the value on; 1 is
 * SingleZipArray (b holds the SingleSource array, c the zipper over the values' array). Hands on
 * to RxJava's operators.
 */
public final class b_2<T> extends Single<T> {

    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object source, Object function) {
        this.a = kind;
        this.b = source;
        this.c = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super T> observer) {
        if (a == 1) {
            Single.zipArray((Function) Lambdas.function(c), (SingleSource[]) b).subscribe(observer);
        } else {
            Single.wrap((SingleSource<T>) b).doOnSuccess(value -> Lambdas.action(c).run()).subscribe(observer);
        }
    }
}
