/*
 * Turns input into codeword values from 0 to 899, appended as chars to a StringBuilder. Raw bytes
 * are packed six at a time into five base-900 values. Digit runs become base-900 groups of up to
 * 44 digits. Text goes through four sub-modes whose values, each below 30, are paired two per
 * codeword. Static initialisers build reverse lookups from the two character tables before any
 * method runs. encodeText returns the sub-mode it ended in so the caller can pass it back as
 * initSubmode on the next call.
 */
package app.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;




public abstract class TextCompaction{

    public static final byte[] firstTable = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 38, 13, 9,
            44, 58, 35, 45, 46, 36, 47, 43, 37, 42, 61, 94, 0, 32, 0, 0, 0};

    public static final byte[] secondTable = {59, 60, 62, 64, 91, 92, 93, 95, 96, 126, 33, 13, 9,
            44, 58, 10, 45, 46, 36, 47, 34, 124, 42, 40, 41, 63, 123, 125, 39, 0};

    /**
     * Maps a character code below 128 to its position in firstTable, or -1 when absent. Zero
     * entries in the table are skipped, so they never become lookups.
     */
    public static final byte[] firstIndex = new byte[128];

    public static final byte[] secondIndex = new byte[128];

    static {
        Arrays.fill(firstIndex, (byte)-1);
        for (int i = 0; i < firstTable.length; i++) {
            if (firstTable[i] > 0) {
                firstIndex[firstTable[i]] = (byte)i;
            }
        }

        Arrays.fill(secondIndex, (byte)-1);
        for (int i = 0; i < secondTable.length; i++) {
            if (secondTable[i] > 0) {
                secondIndex[secondTable[i]] = (byte) i;
            }
        }
    }



    public static final Charset charset;

    static {
        charset = StandardCharsets.ISO_8859_1;
    }

    public static void appendRawBytes(byte[] bits, int num, int charsIndex, StringBuilder str) {

        if (num == 1 && charsIndex == 0) {
            str.append('\u0391');
        } else if (num % 6 == 0) {
            str.append('\u039c');
        } else {
            str.append('\u0385');
        }

        int count = 0;

        if (num >= 6) {
            final char[] chars = new char[5];
            // every 6 bytes become 5 base-900 codewords
            while ((0 + num - count) >= 6) {
                // Six bytes give a value below 2^48, which is below 900^5, so five base-900 digits
                // always hold it; they are computed least significant first and appended in
                // reverse.
                long t = 0;
                for (int i = 0; i < 6; i++) {
                    t <<= 8;
                    t += bits[count + i] & 0xff;
                }
                for (int i = 0; i < 5; i++) {
                    chars[i] = (char) (t % 900);
                    t /= 900;
                }

                for (int i = 4; i >= 0; i--) {
                    str.append(chars[i]);
                }
                count += 6;
            }
        }

        // Leftover bytes, num % 6 of them, go out one per char as their unsigned value 0–255; num
        // = 8 gives five packed values plus two raw ones.
        for (int index = count; index < 0 + num; index++) {
            str.append((char)(bits[index] & 0xff));
        }
    }

    /**
     * Reads digits[index, index + count), which must all be decimal digits or BigInteger throws
     * NumberFormatException. The groups hold 44 digits each, with the last holding the remainder,
     * so count = 50 gives groups of 44 and 6.
     */
    public static void appendDigitGroups(StringBuilder builder, int index, int count, String digits) {

        StringBuilder group = new StringBuilder(count / 3 + 1);

        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);

        int i = 0;
        while (i < count) {
            group.setLength(0);
            final int maxSubgroupLength = Math.min(44, count - i);

            // The leading 1 keeps leading zeros meaningful: "007" becomes 1007, which is emitted
            // as 1 and then 107, because 1007 = 1 * 900 + 107.
            BigInteger bigInteger = new BigInteger("1"
                    + digits.substring(index + i, index + i + maxSubgroupLength));

            do {
                group.append((char)bigInteger.mod(num900).intValue());
                bigInteger = bigInteger.divide(num900);
            } while (!bigInteger.equals(zero));

            for (int j = group.length() - 1; j >= 0; j--) {
                builder.append(group.charAt(j));
            }

            i += maxSubgroupLength;
        }
    }


    /**
     * Both letter tests accept a space, so a space never forces a sub-mode change while in the
     * alpha or lower sub-mode.
     */
    public static boolean isLowerText(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperText(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Every character must be below 128, since it indexes the 128-entry lookup tables. A latch
     * uses continue without advancing idx, so the same character is retried in the new sub-mode.
     */
    public static int encodeText(CharSequence sequence, int startPos, int count, StringBuilder buffer,
                                     int initSubmode) {
        final StringBuilder tmp = new StringBuilder(count);
        int submode = initSubmode;

        int idx = 0;

        while (true) {

            char ch0 = sequence.charAt(startPos + idx);

            switch (submode) {
                case SUBMODE_ALPHA:
                    if (isUpperText(ch0)) {
                        if (ch0 == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch0 - 'A'));
                        }
                    } else if (isLowerText(ch0)) {
                        // In alpha, value 27 latches to lower, 28 latches to mixed, and 29 shifts
                        // for one punctuation character without changing the sub-mode.
                        tmp.append((char) 27);
                        submode = SUBMODE_LOWER;
                        continue;
                    } else if (firstIndex[ch0] != -1) {
                        tmp.append((char) 28);
                        submode = SUBMODE_MIXED;
                        continue;
                    } else {
                        tmp.append((char) 29);
                        tmp.append((char) secondIndex[ch0]);
                    }
                    break;

                case SUBMODE_LOWER:
                    if (isLowerText(ch0)) {
                        if (ch0 == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch0 - 'a'));
                        }
                    } else if (isUpperText(ch0)) {
                        // Here 27 acts as a one-character shift: the uppercase letter's value
                        // follows, and the sub-mode stays lower.
                        tmp.append((char) 27);
                        tmp.append((char) (ch0 - 'A'));
                    } else if (firstIndex[ch0] != -1) {
                        tmp.append((char) 28);
                        submode = SUBMODE_MIXED;
                        continue;
                    } else {
                        tmp.append((char) 29);
                        tmp.append((char) secondIndex[ch0]);
                    }
                    break;

                case SUBMODE_MIXED:
                    if (firstIndex[ch0] != -1) {
                        tmp.append((char) firstIndex[ch0]);
                    } else if (isUpperText(ch0)) {
                        tmp.append((char) 28);
                        submode = SUBMODE_ALPHA;
                        continue;
                    } else if (isLowerText(ch0)) {
                        tmp.append((char) 27);
                        submode = SUBMODE_LOWER;
                        continue;
                    } else if (startPos + idx + 1 < count
                            && secondIndex[sequence.charAt(startPos + idx + 1)] != -1) {
                        // The code latches to punctuation with value 25 only when the next
                        // character is also punctuation; a lone one is sent with the one-shot
                        // shift 29 instead.
                        tmp.append((char) 25);
                        submode = SUBMODE_PUNCTUATION;
                        continue;
                    } else {
                        tmp.append((char) 29);
                        tmp.append((char) secondIndex[ch0]);
                    }
                    break;

                default:
                    // A character missing from the punctuation table emits 29 to return to alpha
                    // and is then retried there.
                    if (secondIndex[ch0] == -1) {
                        tmp.append((char) 29);
                        submode = SUBMODE_ALPHA;
                        continue;
                    }
                    tmp.append((char) secondIndex[ch0]);
                    break;
            }

            idx++;

            if (idx >= count) {
                break;
            }
        }

        // pack pairs of sub-mode values into base-30 codewords
        char charMeans = 0;
        // Each pair becomes first * 30 + second, at most 29 * 30 + 29 = 899; for example, the
        // values 7 and 4 give 214.
        for (int i = 0; i < tmp.length(); i++) {
            boolean ternar = (i % 2 != 0);
            if (ternar) {
                charMeans = (char)(charMeans * MIXED_ROW_SIZE + tmp.charAt(i));
                buffer.append(charMeans);
            } else {
                charMeans = tmp.charAt(i);
            }
        }

        // An odd value count is padded with 29, so a lone 3 becomes 3 * 30 + 29 = 119.
        if ((tmp.length() % 2) != 0) {
            buffer.append((char) (charMeans * MIXED_ROW_SIZE + 29));
        }

        return submode;
    }

    /**
     * Sub-mode numbers match the switch cases; the default branch handles punctuation and any
     * other value passed as initSubmode.
     */
    private static final int SUBMODE_ALPHA = 0;

    private static final int SUBMODE_LOWER = 1;

    private static final int SUBMODE_MIXED = 2;

    private static final int SUBMODE_PUNCTUATION = 3;


    private static final int MIXED_ROW_SIZE = 30;
}
