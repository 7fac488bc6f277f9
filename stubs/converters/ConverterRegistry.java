package converters;

/**
 * Stand-in for joda-time's ConverterSet: an ordered set of converters searched by the class of
 * the object to convert.
 */
public final class ConverterRegistry {
    public final TypeConverter[] converters;

    public ConverterRegistry(TypeConverter[] converters) {
        this.converters = converters;
    }

    /**
     * The converter for exactly this type first (a null type matches the converter for null),
     * else the first one whose supported type the class extends or implements; null if none.
     */
    public TypeConverter select(Class<?> type) {
        for (TypeConverter converter : converters) {
            if (converter.getSupportedType() == type) {
                return converter;
            }
        }
        if (type != null) {
            for (TypeConverter converter : converters) {
                Class<?> supported = converter.getSupportedType();
                if (supported != null && supported.isAssignableFrom(type)) {
                    return converter;
                }
            }
        }
        return null;
    }
}
