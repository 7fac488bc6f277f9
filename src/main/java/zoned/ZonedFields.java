/*
 * Collects date-time fields and duration fields taken from a base object, one public slot for each
 * kind. copyFields reads each getter of the base and writes a slot only when the result is
 * non-null and reports itself supported. A slot therefore keeps its earlier value, null at first,
 * when the base offers nothing usable. Calling copyFields with several bases in turn layers them,
 * so a later base overwrites only the slots it supports.
 */
package zoned;

public final class ZonedFields {

    /**
     * The slots from centuryOfEra to millisOfSecond, and from yearField to secondField, hold field
     * objects. copyFields fills each one from a single base getter.
     */
    public qs.b_2 centuryOfEra;
    public qs.b_2 yearOfCentury;
    public qs.b_2 yearOfEra;
    public qs.b_2 weekyearOfCentury;
    public qs.b_2 monthOfYear;
    public qs.b_2 weekOfWeekyear;
    public qs.b_2 dayOfYear;
    public qs.b_2 dayOfMonth;

    public qs.b_2 dayOfWeek;
    public qs.b_2 halfdayOfDay;
    public qs.b_2 hourOfDay;
    public qs.b_2 minuteOfHour;
    public qs.b_2 secondOfMinute;
    public qs.b_2 millisOfSecond;
    /**
     * Duration slots, filled in the first half of copyFields.
     */
    public qs.d_2 eras;
    public qs.d_2 centuries;
    public qs.d_2 years;
    public qs.d_2 weekyears;
    public qs.d_2 months;
    public qs.d_2 weeks;
    public qs.d_2 days;
    public qs.d_2 halfdays;
    public qs.d_2 hours;
    public qs.d_2 minutes;
    public qs.d_2 seconds;
    public qs.d_2 millis;
    public qs.b_2 yearField;
    public qs.b_2 weekyearField;
    public qs.b_2 monthField;
    public qs.b_2 weekField;
    public qs.b_2 dayField;
    public qs.b_2 halfdayField;
    public qs.b_2 hourField;
    public qs.b_2 minuteField;
    public qs.b_2 secondField;

    /**
     * Null counts as unsupported; otherwise the field's own S() decides.
     */
    public static boolean isFieldSupported(qs.b_2 field) {
        return field == null ? false : field.S();
    }

    /**
     * The same rule for durations, using D() in place of S().
     */
    public static boolean isDurationSupported(qs.d_2 duration) {
        return duration == null ? false : duration.D();
    }

    /**
     * Slots are not cleared first. For example, if an earlier base supplied hours and this base's
     * S() returns null or an unsupported duration, hours keeps the earlier object.
     */
    public final void copyFields(qs.a_2 base) {
        // Durations are copied before fields. No step reads a slot, so the order of the steps does
        // not change the outcome.
        qs.d_2 value = base.L();
        if (isDurationSupported(value)) {
            eras = value;
        }

        value = base.V();
        if (isDurationSupported(value)) {
            centuries = value;
        }

        value = base.Q();
        if (isDurationSupported(value)) {
            years = value;
        }

        value = base.K();
        if (isDurationSupported(value)) {
            weekyears = value;
        }

        value = base.H();
        if (isDurationSupported(value)) {
            months = value;
        }

        value = base.v();
        if (isDurationSupported(value)) {
            weeks = value;
        }

        value = base.Y();
        if (isDurationSupported(value)) {
            days = value;
        }

        value = base.b0();
        if (isDurationSupported(value)) {
            halfdays = value;
        }

        value = base.S();
        if (isDurationSupported(value)) {
            hours = value;
        }

        value = base.h0();
        if (isDurationSupported(value)) {
            minutes = value;
        }

        value = base.a();
        if (isDurationSupported(value)) {
            seconds = value;
        }

        value = base.B();
        if (isDurationSupported(value)) {
            millis = value;
        }

        // The field slots follow, each checked with isFieldSupported in place of
        // isDurationSupported.
        qs.b_2 value1 = base.N();
        if (isFieldSupported(value1)) {
            centuryOfEra = value1;
        }

        value1 = base.M();
        if (isFieldSupported(value1)) {
            yearOfCentury = value1;
        }

        value1 = base.U();
        if (isFieldSupported(value1)) {
            yearOfEra = value1;
        }

        value1 = base.T();
        if (isFieldSupported(value1)) {
            weekyearOfCentury = value1;
        }

        value1 = base.P();
        if (isFieldSupported(value1)) {
            monthOfYear = value1;
        }

        value1 = base.O();
        if (isFieldSupported(value1)) {
            weekOfWeekyear = value1;
        }
        value1 = base.I();
        if (isFieldSupported(value1)) {
            dayOfYear = value1;
        }

        value1 = base.d();
        if (isFieldSupported(value1)) {
            dayOfMonth = value1;
        }

        value1 = base.J();
        if (isFieldSupported(value1)) {
            dayOfWeek = value1;
        }

        value1 = base.f();
        if (isFieldSupported(value1)) {
            halfdayOfDay = value1;
        }

        value1 = base.G();
        if (isFieldSupported(value1)) {
            hourOfDay = value1;
        }

        value1 = base.q();
        if (isFieldSupported(value1)) {
            minuteOfHour = value1;
        }

        value1 = base.j();
        if (isFieldSupported(value1)) {
            secondOfMinute = value1;
        }

        value1 = base.s();
        if (isFieldSupported(value1)) {
            millisOfSecond = value1;
        }

        // Slots yearField to secondField come last. A base getter that returns an unsupported
        // field leaves the matching slot as it was.
        value1 = base.X();
        if (isFieldSupported(value1)) {
            yearField = value1;
        }

        value1 = base.Z();
        if (isFieldSupported(value1)) {
            weekyearField = value1;
        }

        value1 = base.a0();
        if (isFieldSupported(value1)) {
            monthField = value1;
        }

        value1 = base.R();
        if (isFieldSupported(value1)) {
            weekField = value1;
        }

        value1 = base.e0();
        if (isFieldSupported(value1)) {
            dayField = value1;
        }
        value1 = base.g0();
        if (isFieldSupported(value1)) {
            halfdayField = value1;
        }

        value1 = base.f0();
        if (isFieldSupported(value1)) {
            hourField = value1;
        }

        value1 = base.b();
        if (isFieldSupported(value1)) {
            minuteField = value1;
        }

        // secondField is the last slot written, and copyFields returns nothing.
        value1 = base.z();
        if (isFieldSupported(value1)) {
            secondField = value1;
        }


    }
}
