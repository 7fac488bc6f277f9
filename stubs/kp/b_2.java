package kp;

/** Stand-in for dagger.internal.Factory under its shipped (obfuscated) name. */
public interface b_2<T> extends dagger.internal.Factory<T>, kr.a_2<T> {
}
