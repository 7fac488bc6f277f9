package converters;

/** Stand-in for joda-time's Null converter: it accepts null (no object). */
public final class NullInputConverter implements InstantConversion, PartialConversion {
    public static final NullInputConverter INSTANCE = new NullInputConverter();

    private NullInputConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return null;
    }
}
