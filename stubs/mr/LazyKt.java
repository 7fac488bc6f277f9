package mr;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's kotlin.LazyKt (shipped as kotlin.a_2): d(initializer) is lazy(initializer).
 * It lives in package mr rather than in kotlin.*, which Robolectric loads outside its sandbox.
 */
public final class LazyKt {

    private LazyKt() {
    }

    public static <T> Lazy<T> d(Function0<? extends T> initializer) {
        final Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
