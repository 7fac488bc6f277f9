/*
 * Builds the encoder registry for the JSON writer: String, Boolean and Date start with value
 * encoders, callers add object encoders per class, and unknown types fall to an encoder that
 * throws.
 */
package json.encoding;

import java.util.Date;
import java.util.HashMap;

import config.EncoderConfig;
import descriptor.ObjectEncoder;

public final class JsonEncoderConfig implements EncoderConfig {
    public static final ValueEncoder stringEncoder = new ValueEncoder(0);
    public static final ValueEncoder booleanEncoder = new ValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public static final EntryEncoder throwingEncoder = new EntryEncoder(0);
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final EntryEncoder fallbackEncoder = throwingEncoder;
    /**
     * Off by default, so null fields are written as JSON null.
     */
    public boolean ignoreNullValues = false;

    public JsonEncoderConfig() {
        this.valueEncoders.put(String.class, stringEncoder);
        // Each put into one map is paired with a remove from the other, here and in
        // registerEncoder, so a class has at most one encoder across both maps.
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    public final EncoderConfig registerEncoder(Class type, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(type, objectEncoder);
        this.valueEncoders.remove(type);
        return this;
    }
}
