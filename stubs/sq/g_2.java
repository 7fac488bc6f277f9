package sq;

/** Stand-in for io.reactivex.functions.Predicate under its shipped name. */
public interface g_2<T> extends io.reactivex.functions.Predicate<T> {
}
