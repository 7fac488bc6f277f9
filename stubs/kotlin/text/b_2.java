package kotlin.text;

import java.util.List;

/**
 * Stand-in for Kotlin's kotlin.text.StringsKt under its shipped name (the members the app calls,
 * with R8's default masks); hands on to the real stdlib.
 */
public final class b_2 {

    private b_2() {
    }

    /** split(delimiters) with ignoreCase false and no limit. */
    public static List f0(CharSequence text, String[] delimiters, int ignored, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** contains(other, ignoreCase). */
    public static boolean P(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf(char, startIndex, ignoreCase); bit 2 of the mask means startIndex 0, bit 4 ignoreCase false. */
    public static int U(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** trim. */
    public static CharSequence o0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
