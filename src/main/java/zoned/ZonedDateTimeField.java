/*
 * Joins two field implementations around cutoverMillis. Every instant-based query or update goes
 * to preGregorianField before the cutover and to gregorianField at or after it. The updates V, U,
 * W and X then check whether the result landed on the other side. If it overshoots by more than
 * the chronology's d0, the result is moved across with convertToJulian or convertToGregorian.
 * Calls that take no instant mostly use gregorianField, while L, M and N use preGregorianField.
 */
package zoned;

import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.chrono.GJChronology;

/**
 * Field that delegates to one field before a cutover instant and to another
 * field from the cutover on.
 */
public class ZonedDateTimeField extends us.a_2 {

    /**
     * Supplies d0 for the crossing checks, and a0 and Z for the conversions.
     */
    public final GJChronology zonedChronology;

    public final qs.b_2 preGregorianField;

    public final qs.b_2 gregorianField;

    /**
     * Comparisons use >=, so the cutover instant itself is handled by gregorianField.
     */
    public final long cutoverMillis;

    /**
     * True selects GJChronology.k0 in both conversions, false selects l0.
     */
    public final boolean useLinearMapping;

    /**
     * rangeDurationField is always gregorianField.D(). leapDurationField comes from the
     * constructor argument or a fallback; D() and O() return these fields as they are.
     */
    public qs.d_2 rangeDurationField, leapDurationField;

    public ZonedDateTimeField(
            GJChronology chronology,
            qs.b_2 julianField,
            qs.b_2 gregorianField,
            long cutover) {

        // Defaults useLinearMapping to false.
        this(chronology, julianField, gregorianField, cutover, false);
    }

    public ZonedDateTimeField(GJChronology chronology,
                       qs.b_2 preGregorianField,
                       qs.b_2 gregorianField,
                       long cutoverMillis, boolean convertByWeekyear)
    {
        // Passes null so the main constructor picks the leap duration field itself.
        this(chronology, preGregorianField, gregorianField, null, cutoverMillis, convertByWeekyear);
    }

    public ZonedDateTimeField(
            GJChronology chronology,
            qs.b_2 preGregorianField,
            qs.b_2 gregorianField,
            qs.d_2 leapDurationField,
            long cutoverMillis,
            boolean useLinearMapping) {

        // The base constructor gets gregorianField.P(); preGregorianField.P() appears only in an
        // exception thrown by W.
        super(gregorianField.P());

        this.zonedChronology = chronology;
        this.preGregorianField = preGregorianField;
        this.gregorianField = gregorianField;
        this.cutoverMillis = cutoverMillis;
        this.useLinearMapping = useLinearMapping;

        rangeDurationField = gregorianField.D();

        // The fallback order is the argument, then gregorianField.O(), then preGregorianField.O().
        // The result stays null when all three are null.
        if (leapDurationField == null) {
            leapDurationField = gregorianField.O();
            if (leapDurationField == null) {
                leapDurationField = preGregorianField.O();
            }
        }
        this.leapDurationField = leapDurationField;
    }

    @Override
    public int B(long minuendInstant, long subtrahendInstant) {
        // Both difference methods go to gregorianField, whichever side the instants fall on.
        return gregorianField.B(minuendInstant, subtrahendInstant);
    }

    @Override
    public long C(long minuendInstant, long subtrahendInstant) {
        return gregorianField.C(minuendInstant, subtrahendInstant);
    }
    @Override
    public final qs.d_2 D() {
        return rangeDurationField;
    }

    @Override
    public final qs.d_2 E() {
        return gregorianField.E();
    }

    @Override
    public final int F(Locale locale) {
        // Takes the larger of the two sides' F for the locale; for example, 9 and 7 give 9.
        return Math.max(preGregorianField.F(locale),
                gregorianField.F(locale));
    }

    @Override
    public final int G() {
        return gregorianField.G();
    }

    @Override
    public int H(long instant) {
        if (instant >= cutoverMillis) {
            return gregorianField.H(instant);
        }

        int max = preGregorianField.H(instant);
        // A maximum that would reach the cutover is replaced by the value just before it
        return preGregorianField.W(max, instant) >= cutoverMillis
                ? preGregorianField.d(preGregorianField.a(-1, cutoverMillis))
                : max;
    }

    @Override
    public final int I(qs.g_2 partial) {
        // Builds an instant from the partial through the chronology returned by GJChronology.m0
        // and passes it to H, so the cutover rule also applies to partials.
        return H(GJChronology.m0(DateTimeZone.c, GJChronology.e0, 4).W(partial));
    }

    @Override
    public final int J(qs.g_2 partial, int[] values) {
        GJChronology chronology = GJChronology.m0(DateTimeZone.c, GJChronology.e0, 4);
        long instant = 0L;

        // values must hold at least partial.size() entries, and partial must be an rs.d_2 or the
        // cast fails.
        for (int i = 0, size = partial.size(); i < size; i++) {
            qs.b_2 field = ((rs.d_2) partial).v(i).b(chronology);
            // A value above the field's H at the current instant is skipped and the instant is
            // left unchanged. For example, 40 against an H of 31 is ignored, while 12 is written
            // with W before the next field is checked.
            if (values[i] <= field.H(instant)) {
                instant = field.W(values[i], instant);
            }
        }

        return H(instant);
    }

    @Override
    public final int L() {
        // L, M and N use preGregorianField alone, without looking at the cutover.
        return preGregorianField.L();
    }

    @Override
    public final int M(qs.g_2 partial) {
        return preGregorianField.M(partial);
    }

    @Override
    public final int N(qs.g_2 partial, int[] values) {
        return preGregorianField.N(partial, values);
    }

    @Override
    public final qs.d_2 O() {
        return leapDurationField;
    }

    @Override
    public final boolean Q(long instant) {
        if (instant >= cutoverMillis) {
            return gregorianField.Q(instant);
        }
        return preGregorianField.Q(instant);
    }

    @Override
    public final boolean R() {
        // Always false, whatever the two wrapped fields report.
        return false;
    }

    @Override
    public final long V(long instant) {
        if (instant >= cutoverMillis) {
            instant = gregorianField.V(instant);
            if (instant < cutoverMillis) {
                // The result is converted only when the gap exceeds d0. With a cutover of 1000 and
                // d0 of 100, a result of 950 stays (1050 is not below 1000), while 850 is
                // converted (950 is).
                if (instant + zonedChronology.d0 < cutoverMillis) {
                    instant = convertToJulian(instant);
                }
            }
        } else {
            instant = preGregorianField.V(instant);
        }
        return instant;
    }

    @Override
    public final long U(long instant) {
        if (instant >= cutoverMillis) {
            instant = gregorianField.U(instant);
        } else {
            instant = preGregorianField.U(instant);
            if (instant >= cutoverMillis) {
                // Mirrors V: a result pushed to or past the cutover is converted only if it is
                // still at or past it after d0 is subtracted.
                if (instant - zonedChronology.d0 >= cutoverMillis) {
                    instant = convertToGregorian(instant);
                }
            }
        }
        return instant;
    }

    @Override
    public final long W(int value, long instant) {
        if (instant >= cutoverMillis) {
            instant = gregorianField.W(value, instant);
            if (instant < cutoverMillis) {
                if (instant + zonedChronology.d0 < cutoverMillis) {
                    instant = convertToJulian(instant);
                }
                // After a crossing, reading the value back through d must return the requested
                // value. Otherwise an IllegalFieldValueException carrying gregorianField.P() is
                // thrown.
                if (d(instant) != value) {
                    throw new IllegalFieldValueException
                            (gregorianField.P(), Integer.valueOf(value), null, null);
                }
            }
        } else {
            instant = preGregorianField.W(value, instant);
            if (instant >= cutoverMillis) {
                if (instant - zonedChronology.d0 >= cutoverMillis) {
                    instant = convertToGregorian(instant);
                }
                // The same read-back check applies on the pre-cutover side, reporting
                // preGregorianField.P().
                if (d(instant) != value) {
                    throw new IllegalFieldValueException
                            (preGregorianField.P(), Integer.valueOf(value), null, null);
                }
            }
        }
        return instant;
    }

    @Override
    public final long X(long instant, String text, Locale locale) {
        // Text parsing follows the same crossing and conversion rules as V and U, but with no
        // read-back check.
        if (instant >= cutoverMillis) {
            instant = gregorianField.X(instant, text, locale);
            if (instant < cutoverMillis) {
                if (instant + zonedChronology.d0 < cutoverMillis) {
                    instant = convertToJulian(instant);
                }
            }
        } else {
            instant = preGregorianField.X(instant, text, locale);
            if (instant >= cutoverMillis) {
                if (instant - zonedChronology.d0 >= cutoverMillis) {
                    instant = convertToGregorian(instant);
                }
            }
        }
        return instant;
    }

    @Override
    public long a(int value, long instant) {
        // Unlike H, which calls preGregorianField.a, this method always uses gregorianField.
        return gregorianField.a(value, instant);
    }

    public final long convertToJulian(long instant) {
        // convertToJulian passes a0 then Z; convertToGregorian passes the same pair in reverse
        // order.
        return useLinearMapping ?
                GJChronology.k0(instant, zonedChronology.a0, zonedChronology.Z) :
                GJChronology.l0(instant, zonedChronology.a0, zonedChronology.Z);
    }

    public final long convertToGregorian(long instant) {
        return useLinearMapping ?
                GJChronology.k0(instant, zonedChronology.Z, zonedChronology.a0) :
                GJChronology.l0(instant, zonedChronology.Z, zonedChronology.a0);
    }

    @Override
    public final int d(long instant) {
        if (instant >= cutoverMillis) {
            return gregorianField.d(instant);
        } else {
            return preGregorianField.d(instant);
        }
    }

    /**
     * f and s take a value rather than an instant, so they cannot be routed by the cutover and use
     * gregorianField.
     */
    @Override
    public final String f(int fieldValue, Locale locale) {
        return gregorianField.f(fieldValue, locale);
    }

    @Override
    public final String j(long instant, Locale locale) {
        if (instant >= cutoverMillis) {
            return gregorianField.j(instant, locale);
        } else {
            return preGregorianField.j(instant, locale);
        }
    }

    @Override
    public final String s(int fieldValue, Locale locale) {
        return gregorianField.s(fieldValue, locale);
    }

    @Override
    public final String v(long instant, Locale locale) {
        if (instant >= cutoverMillis) {
            return gregorianField.v(instant, locale);
        } else {
            return preGregorianField.v(instant, locale);
        }
    }

    @Override
    public long b(long instant, long duration) {
        return gregorianField.b(instant, duration);
    }
}
