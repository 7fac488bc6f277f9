package converters;

/** Stand-in for joda-time's ReadablePartial converter: it accepts ReadablePartial. */
public final class PartialObjectConverter implements PartialConversion {
    public static final PartialObjectConverter INSTANCE = new PartialObjectConverter();

    private PartialObjectConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return org.joda.time.ReadablePartial.class;
    }
}
