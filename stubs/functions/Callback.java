package functions;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function1 under the name R8 gave it. */
public interface Callback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
