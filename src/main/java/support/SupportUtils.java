package support;

import app.navigation.NavigationHelpers;

/**
 * Shared tail of the generated toString() methods: appends the last value and the closing character,
 * and returns the text (the helpers of {@link NavigationHelpers} under the name these callers import).
 */
public final class SupportUtils {

    private SupportUtils() {
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char end) {
        return NavigationHelpers.appendBooleanChar(sb, value, end);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return NavigationHelpers.appendObjectChar(sb, value, end);
    }
}
