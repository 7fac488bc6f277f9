package qr;

/** Stand-in for Kotlin's kotlin.coroutines.Continuation under its shipped name. */
public interface c_2<T> extends kotlin.coroutines.Continuation<T> {
}
