package nq;

/** Stand-in for io.reactivex.SingleSource under its shipped name. */
public interface y_2<T> extends io.reactivex.SingleSource<T> {
}
