package nq;

/** Stand-in for io.reactivex.Emitter under its shipped name. */
public interface c_2<T> extends io.reactivex.Emitter<T> {
}
