package kotlin.collections;

import java.util.List;

/** Stand-in for Kotlin's kotlin.collections.ArraysKt under its shipped name: t0 is toList. */
public final class d_2 {

    private d_2() {
    }

    public static List t0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
