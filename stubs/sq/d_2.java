package sq;

/** Stand-in for io.reactivex.functions.Consumer under its shipped name. */
public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
}
