package sq;

/** Stand-in for io.reactivex.functions.Function under its shipped name. */
public interface f_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
