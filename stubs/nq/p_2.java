package nq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Stand-in for io.reactivex.ObservableTransformer under its shipped name; a(upstream) is its apply.
 */
public interface p_2<U, D> extends io.reactivex.ObservableTransformer<U, D> {

    l_2 a(l_2 upstream);

    @Override
    default ObservableSource<D> apply(Observable<U> upstream) {
        return a(l_2.from(upstream));
    }
}
