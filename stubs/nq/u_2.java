package nq;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for io.reactivex.Single under its shipped name: a Single (so RxJava takes it) that is
 * also the shipped SingleSource type. Singles made by the app under this name hand on to RxJava's.
 */
public abstract class u_2<T> extends Single<T> {

    /** Single.just. */
    public static <T> u_2<T> c(T value) {
        return from(Single.just(value));
    }

    /** Any SingleSource under this type (itself when it already has it). */
    @SuppressWarnings("unchecked")
    public static <T> u_2<T> from(final SingleSource<T> source) {
        if (source instanceof u_2) {
            return (u_2<T>) source;
        }
        return new u_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** subscribeOn. */
    public final io.reactivex.internal.operators.single.e_2<T> h(io.reactivex.Scheduler scheduler) {
        return new io.reactivex.internal.operators.single.e_2<T>(this, scheduler, 0);
    }

    /** toObservable. */
    public final l_2<T> i() {
        return l_2.from(toObservable());
    }

    /** Single.subscribe(SingleObserver). */
    public final void f(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** Single.subscribe(onSuccess, onError). */
    public final Disposable e(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }
}
