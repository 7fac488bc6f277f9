package converters;

/** Stand-in for joda-time's Long converter: it accepts Long. */
public final class LongInputConverter implements InstantConversion, PartialConversion {
    public static final LongInputConverter INSTANCE = new LongInputConverter();

    private LongInputConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return Long.class;
    }
}
