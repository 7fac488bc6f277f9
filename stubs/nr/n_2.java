package nr;

import java.util.Collection;

/**
 * Stand-in for Kotlin's CollectionsKt.collectionSizeOrDefault(iterable, 10) under its shipped name:
 * the size of a collection, else 10.
 */
public final class n_2 {

    private n_2() {
    }

    public static int G(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
