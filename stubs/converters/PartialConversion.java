package converters;

/** Stand-in for joda-time's PartialConverter role: a converter the partial registry hands out. */
public interface PartialConversion extends org.joda.time.convert.Converter {
}
