package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/**
 * Stand-in for Kotlin's kotlin.collections.CollectionsKt under its shipped name (the members the
 * app calls); hands on to the real stdlib.
 */
public final class e_2 {

    private e_2() {
    }

    /** toMutableList. */
    public static ArrayList A0(Collection collection) {
        return new ArrayList(collection);
    }

    /** toSet. */
    public static Set D0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** contains. */
    public static boolean O(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** first: throws NoSuchElementException on an empty list. */
    public static Object V(List list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull. */
    public static Object X(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * joinToString with R8's default mask: bit 1 separator, 2 prefix, 4 postfix, 32 transform set
     * from the defaults (", ", "", "", none); the limit and truncation are always the defaults.
     */
    public static String b0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** maxOrNull of Float values. */
    public static Float g0(Iterable<Float> values) {
        Float max = null;
        for (Float value : values) {
            if (max == null || value > max) {
                max = value;
            }
        }
        return max;
    }

    /** minOrNull of Float values. */
    public static Float i0(Iterable<Float> values) {
        Float min = null;
        for (Float value : values) {
            if (min == null || value < min) {
                min = value;
            }
        }
        return min;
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

    /** random(Collection, Random). */
    public static Object o0(Collection collection, Random random) {
        return CollectionsKt.random(collection, random);
    }

    /** sortedWith. */
    public static List v0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take. */
    public static List w0(Iterable iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    private static ArrayList plus(Iterable first, Iterable second) {
        ArrayList result = new ArrayList();
        CollectionsKt.addAll(result, first);
        CollectionsKt.addAll(result, second);
        return result;
    }
}
