package support;

/**
 * Shared tail of the generated toString() methods for a boolean last value: appends it and the
 * closing character, and returns the text.
 */
public final class SupportUtils {

    private SupportUtils() {
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
