package functions;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function0 under the name R8 gave it. */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
