package converters;

/** Stand-in for joda-time's Calendar converter: it accepts Calendar. */
public final class CalendarInputConverter implements InstantConversion, PartialConversion {
    public static final CalendarInputConverter INSTANCE = new CalendarInputConverter();

    private CalendarInputConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return java.util.Calendar.class;
    }
}
