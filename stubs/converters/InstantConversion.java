package converters;

/** Stand-in for joda-time's InstantConverter role: a converter the instant registry hands out. */
public interface InstantConversion extends org.joda.time.convert.Converter {
}
