/*
 * Unlike joda-time's converter, offers no conversion methods.
 */
package converters;

/** Stand-in for joda-time's ReadableDuration converter: it accepts ReadableDuration. */
public final class DurationObjectConverter implements org.joda.time.convert.Converter {
    public static final DurationObjectConverter INSTANCE = new DurationObjectConverter();

    private DurationObjectConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return org.joda.time.ReadableDuration.class;
    }
}
