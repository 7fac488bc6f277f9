package kotlin;

import kotlin.jvm.functions.Function0;

/** Stand-in for Kotlin's kotlin.LazyKt under its shipped name: d(initializer) is lazy(initializer). */
public final class a_2 {

    private a_2() {
    }

    public static <T> mr.c_2<T> d(Function0<? extends T> initializer) {
        final Lazy<T> lazy = LazyKt.lazy(initializer);
        return new mr.c_2<T>() {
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
