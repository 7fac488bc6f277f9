package nq;

/**
 * Stand-in for io.reactivex.SingleObserver under its shipped name.
 */
public interface w_2<T> extends io.reactivex.SingleObserver<T> {
}
