package vr;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its shipped name. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
