// Stand-in for the list helper that R8 merged into Fotoapparat's selector file (Kotlin's
// listOf(vararg), under this name; io.fotoapparat:fotoapparat is not served).
package io.fotoapparat.selector;

import java.util.List;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return a_2.p(elements);
    }
}
