package nq;

/** Stand-in for io.reactivex.ObservableSource under its shipped name. */
public interface o_2<T> extends io.reactivex.ObservableSource<T> {
}
