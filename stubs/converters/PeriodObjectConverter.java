package converters;

/** Stand-in for joda-time's ReadablePeriod converter: it accepts ReadablePeriod. */
public final class PeriodObjectConverter implements org.joda.time.convert.Converter {
    public static final PeriodObjectConverter INSTANCE = new PeriodObjectConverter();

    private PeriodObjectConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return org.joda.time.ReadablePeriod.class;
    }
}
