package strings;

/**
 * Shared tail of the generated toString() methods: appends the last value and the closing
 * character, and returns the text.
 */
public final class StringSuffix
{
    public static String finishWithString(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
