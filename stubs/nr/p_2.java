package nr;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's CollectionsKt.addAll under its shipped name: J(elements, destination). */
public final class p_2 {

    private p_2() {
    }

    public static boolean J(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
