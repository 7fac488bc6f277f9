package nq;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for io.reactivex.SingleObserver under its shipped name, whose onSubscribe takes the
 * shipped Disposable type.
 */
public interface w_2<T> extends io.reactivex.SingleObserver<T> {

    void onSubscribe(qq.b_2 d);

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(qq.b_2.of(d));
    }
}
