package converters;

import org.joda.time.convert.Converter;

/**
 * Stand-in for joda-time's ConverterSet: an ordered set of converters searched by the class of
 * the object to convert.
 */
public final class ConverterRegistry {
    public final Converter[] converters;

    public ConverterRegistry(Converter[] converters) {
        this.converters = converters;
    }

    /**
     * The converter for exactly this type first (a null type matches the converter for null),
     * else the first one whose supported type the class extends or implements; null if none.
     */
    public Converter select(Class<?> type) {
        for (Converter converter : converters) {
            if (converter.getSupportedType() == type) {
                return converter;
            }
        }
        if (type != null) {
            for (Converter converter : converters) {
                Class<?> supported = converter.getSupportedType();
                if (supported != null && supported.isAssignableFrom(type)) {
                    return converter;
                }
            }
        }
        return null;
    }
}
