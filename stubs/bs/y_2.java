package bs;

/** Stand-in for Kotlin's kotlin.reflect.KProperty under its shipped name. */
public interface y_2<R> extends kotlin.reflect.KProperty<R> {
}
