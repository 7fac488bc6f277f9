package es;

import kotlin.text.StringsKt;

/**
 * Stand-in for Kotlin's kotlin.text.StringsKt (its startsWith and isBlank) under the shipped name
 * es.j_2; hands on to the real stdlib.
 */
public final class j_2 {

    private j_2() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean O(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** isBlank. */
    public static boolean I(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
