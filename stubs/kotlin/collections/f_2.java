package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

/**
 * Stand-in for Kotlin's kotlin.collections.MapsKt under its shipped name: c0 is mapOf(pairs), a0
 * is getValue (throws NoSuchElementException for a missing key).
 */
public final class f_2 {

    private f_2() {
    }

    public static Map c0(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Object a0(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
