package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;


/**
 * Stand-in for RxJava's SingleFlatMap and SingleMap, which the shipped build merged into one class
 * switched by its last argument: 0 and 1 flatMap (the function returns the next SingleSource),
 * 2 map. Hands on to RxJava's operators. (R is the function's result type, which for the flatMap
 * kinds is the SingleSource whose item is passed on; the shipped callers use the class raw.)
 */
public final class c_2<T, R> extends Single<R> {

    public final SingleSource<T> source;
    public final Function<? super T, ? extends R> function;
    public final int kind;

    public c_2(SingleSource<T> source, Function<? super T, ? extends R> function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single<T> upstream = Single.wrap(source);
        Function fn = function;
        switch (kind) {
            case 2:
                upstream.map(fn).subscribe(observer);
                return;
            default:
                upstream.flatMap(fn).subscribe(observer);
        }
    }
}
