package nq;

/** Stand-in for io.reactivex.ObservableEmitter under its shipped name. */
public interface m_2<T> extends io.reactivex.ObservableEmitter<T>, c_2<T> {
}
