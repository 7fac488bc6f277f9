package vr;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its shipped name. */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
