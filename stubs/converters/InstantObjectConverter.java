/*
 * Unlike joda-time's converter, offers no conversion methods.
 */
package converters;

/** Stand-in for joda-time's ReadableInstant converter: it accepts ReadableInstant. */
public final class InstantObjectConverter implements InstantConversion, PartialConversion {
    public static final InstantObjectConverter INSTANCE = new InstantObjectConverter();

    private InstantObjectConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return org.joda.time.ReadableInstant.class;
    }
}
