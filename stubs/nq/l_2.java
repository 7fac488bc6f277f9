package nq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for io.reactivex.Observable under its shipped name: an Observable (so RxJava takes it)
 * that is also the shipped ObservableSource type. s(observer) is its subscribeActual. The
 * operators hand on to RxJava's.
 */
public abstract class l_2<T> extends Observable<T> {

    /** subscribeActual, with the observer under its shipped type. */
    public abstract void s(q_2 observer);

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        s(q_2.of(observer));
    }

    /** Any ObservableSource under this type (itself when it already has it). */
    @SuppressWarnings("unchecked")
    public static <T> l_2<T> from(final ObservableSource<T> source) {
        if (source instanceof l_2) {
            return (l_2<T>) source;
        }
        return new l_2<T>() {
            @Override
            public void s(q_2 observer) {
                source.subscribe(observer);
            }
        };
    }

    /** Observable.combineLatest of two sources. */
    @SuppressWarnings("unchecked")
    public static l_2 c(ObservableSource first, ObservableSource second, BiFunction combiner) {
        return from(Observable.combineLatest(first, second, combiner));
    }

    /** Observable.just. */
    public static <T> l_2<T> m(T value) {
        return from(Observable.just(value));
    }

    /** compose. */
    @SuppressWarnings("unchecked")
    public final l_2 e(ObservableTransformer transformer) {
        return from(compose(transformer));
    }

    /** flatMap. */
    @SuppressWarnings("unchecked")
    public final l_2 l(Function mapper) {
        return from(flatMap(mapper));
    }

    /** subscribeOn. */
    public final io.reactivex.internal.operators.observable.ObservableSubscribeOn<T> n(Scheduler scheduler) {
        return new io.reactivex.internal.operators.observable.ObservableSubscribeOn<T>(this, scheduler);
    }

    /** observeOn. */
    public final io.reactivex.internal.operators.observable.ObservableObserveOn<T> t(Scheduler scheduler) {
        return new io.reactivex.internal.operators.observable.ObservableObserveOn<T>(this, scheduler, false, bufferSize());
    }

    /** subscribe() with no callbacks. */
    public final Disposable r() {
        return subscribe();
    }

    /** subscribe(Observer). */
    public final void w(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** debounce by the app's input delay of 500 in the given unit. */
    public final l_2<T> h(TimeUnit unit) {
        return from(debounce(500, unit));
    }
}
