package text;

/**
 * Shared tails of the generated toString() methods: appends the last value and the closing
 * character, and returns the text.
 */
public final class ToStringSuffixes
{
    public static String finishWithBoolean(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finishWithInt(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
