package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Kotlin's kotlin.collections.CollectionsKt under its shipped name: the members the
 * app calls whose stdlib form returns List where the callers hold ArrayList.
 */
public final class e_2 {

    private e_2() {
    }

    /** toMutableList. */
    public static ArrayList A0(Collection collection) {
        return new ArrayList(collection);
    }

    /** plus(Iterable, Iterable). */
    public static ArrayList k0(Iterable first, Iterable second) {
        return plus(first, second);
    }

    /** plus(Iterable, Iterable). */
    public static ArrayList m0(Iterable first, Iterable second) {
        return plus(first, second);
    }

    /** plus(Collection, element). */
    public static ArrayList n0(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection);
        result.add(element);
        return result;
    }

    private static ArrayList plus(Iterable first, Iterable second) {
        ArrayList result = new ArrayList();
        CollectionsKt.addAll(result, first);
        CollectionsKt.addAll(result, second);
        return result;
    }
}
