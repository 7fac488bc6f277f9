package mr;

/** Stand-in for Kotlin's kotlin.Lazy under its shipped name. */
public interface c_2<T> extends kotlin.Lazy<T> {
}
