package converters;

/** Stand-in for joda-time's String converter: it accepts String. */
public final class StringInputConverter implements InstantConversion, PartialConversion {
    public static final StringInputConverter INSTANCE = new StringInputConverter();

    private StringInputConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return String.class;
    }
}
