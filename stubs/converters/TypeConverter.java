package converters;

/**
 * Stand-in for joda-time's converter base (org.joda.time.convert.Converter) under the name the
 * shipped converter manager used; the supported type is what a ConverterRegistry selects by.
 */
public interface TypeConverter extends org.joda.time.convert.Converter {
}
