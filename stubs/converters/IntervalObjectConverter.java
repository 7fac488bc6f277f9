/*
 * Unlike joda-time's converter, offers no conversion methods.
 */
package converters;

/** Stand-in for joda-time's ReadableInterval converter: it accepts ReadableInterval. */
public final class IntervalObjectConverter implements org.joda.time.convert.Converter {
    public static final IntervalObjectConverter INSTANCE = new IntervalObjectConverter();

    private IntervalObjectConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return org.joda.time.ReadableInterval.class;
    }
}
