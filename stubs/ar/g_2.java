package ar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import nq.Lambdas;
import io.reactivex.Observer;

/**
 * Stand-in for RxJava's ObservableDoOnEach (onNext only), ObservableFilter and ObservableMap, merged
 * in the shipped build and switched by the last argument: 0 doOnNext, 1 filter, 2 map. The function
 * may be an RxJava function or a Kotlin lambda. Hands on to RxJava's operators.
 */
public final class g_2<T> extends Observable<T> {

    public final ObservableSource source;
    public final Object function;
    public final int kind;

    public g_2(ObservableSource source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    /** With a Kotlin lambda, whose result type gives the item type of the map kind. */
    public g_2(ObservableSource source, kotlin.jvm.functions.Function1<?, ? extends T> function, int kind) {
        this(source, (Object) function, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        switch (kind) {
            case 0:
                upstream.doOnNext(Lambdas.consumer(function)).subscribe(observer);
                return;
            case 1:
                upstream.filter(Lambdas.predicate(function)).subscribe(observer);
                return;
            default:
                upstream.map(Lambdas.function(function)).subscribe(observer);
        }
    }
}
