package xq;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.concurrent.Callable;

/**
 * Stand-in for RxJava's CompletableFromCallable under its shipped, merged name (the app passes
 * kind 1 only): the task runs on subscription and its result is dropped. Hands on to
 * Completable.fromCallable.
 */
public final class a_2 extends Completable implements io.reactivex.CompletableSource {

    public final Callable<?> task;
    public final int kind;

    public a_2(Callable<?> task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(task).subscribe(observer);
    }
}
