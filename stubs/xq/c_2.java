package xq;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;


/**
 * Stand-in for RxJava's SingleOnErrorReturn under its shipped, merged name (the app passes kind 1
 * only): an error becomes the value the function returns for it, or the given value when there is
 * no function. Hands on to Single.onErrorReturn.
 */
public final class c_2<T> extends Single<T> {

    public final SingleSource<T> source;
    public final Function<Throwable, ? extends T> valueSupplier;
    public final T value;
    public final int kind;

    public c_2(SingleSource<T> source, Function<Throwable, ? extends T> valueSupplier, T value, int kind) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> upstream = Single.wrap(source);
        if (valueSupplier != null) {
            upstream.onErrorReturn(valueSupplier).subscribe(observer);
        } else {
            upstream.onErrorReturnItem(value).subscribe(observer);
        }
    }
}
