package nq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Stand-in for io.reactivex.ObservableTransformer under its shipped name; a(upstream) is its apply.
 */
public interface p_2<U, D> extends io.reactivex.ObservableTransformer<U, D> {

    Observable a(Observable upstream);

    @Override
    default ObservableSource<D> apply(Observable<U> upstream) {
        return a(Observable.wrap(upstream));
    }
}
