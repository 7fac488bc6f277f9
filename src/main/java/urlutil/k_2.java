package urlutil;

import android.content.Context;
import android.util.TypedValue;

import java.util.List;

/**
 * Statics that R8 merged into one class: the lower-case hex digit table (HEX_DIGITS) and hex digit
 * value (hexDigitValue), a theme attribute lookup (resolveThemeAttribute), and readers of the
 * "/"-separated deep links (deepLinkEntry3, deepLinkEntry2, isInboxThreadLink, isUserLink).
 */
public final class k_2 {

    /** Hex digits, index = value. */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private k_2() {
    }

    /** Value of one hex digit, either case; anything else throws IllegalArgumentException. */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /** The theme's value of the attribute, or null when the theme doesn't set it. */
    public static TypedValue resolveThemeAttribute(int attr, Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** Entry 3 of the link as text, or null with fewer than four entries. */
    public static String deepLinkEntry3(String deepLink) {
        return entry(deepLink, 3);
    }

    /** Entry 2 of the link as text, or null with fewer than three entries. */
    public static String deepLinkEntry2(String deepLink) {
        return entry(deepLink, 2);
    }

    /** An inbox thread link: entry 1 is "inbox" and entry 2, the thread id, is a number. */
    public static boolean isInboxThreadLink(String deepLink) {
        String thread = entry(deepLink, 2);
        return "inbox".equals(entry(deepLink, 1)) && thread != null && kotlin.text.StringsKt.toIntOrNull(thread) != null;
    }

    /** A link naming a user and a second id: entry 1 is "user" and entries 2 and 3 are present. */
    public static boolean isUserLink(String deepLink) {
        return "user".equals(entry(deepLink, 1)) && entry(deepLink, 2) != null && entry(deepLink, 3) != null;
    }

    private static String entry(String deepLink, int index) {
        List list = kotlin.text.StringsKt.split(deepLink, new String[]{"/"}, false, 0);
        return index < list.size() ? (String) list.get(index) : null;
    }
}
