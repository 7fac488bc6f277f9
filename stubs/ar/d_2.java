package ar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import nq.l_2;
import nq.q_2;

/**
 * Stand-in for RxJava's ObservableDoOnLifecycle (doOnSubscribe + doOnDispose) under its shipped,
 * merged name (the app passes kind 2). Hands on to RxJava's operator.
 */
public final class d_2<T> extends l_2<T> {

    public final ObservableSource<T> source;
    public final Consumer onSubscribe;
    public final Action onDispose;
    public final int kind;

    public d_2(ObservableSource<T> source, Consumer onSubscribe, Action onDispose, int kind) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void s(q_2 observer) {
        Observable.wrap(source).doOnLifecycle(onSubscribe, onDispose).subscribe(observer);
    }
}
