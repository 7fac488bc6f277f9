package vr;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its shipped name. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
