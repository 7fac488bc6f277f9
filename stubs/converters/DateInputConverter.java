package converters;

/** Stand-in for joda-time's Date converter: it accepts Date. */
public final class DateInputConverter implements InstantConversion, PartialConversion {
    public static final DateInputConverter INSTANCE = new DateInputConverter();

    private DateInputConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return java.util.Date.class;
    }
}
