/*
 * Streams Java values as JSON through Android's JsonWriter, serving both as the context that
 * object encoders add named fields to and as the context that value encoders write bare values to.
 * encodeValue picks a path by type: null, numbers, arrays, collections and maps are handled
 * directly, then a registered object encoder by exact class, then a registered value encoder, then
 * enum names, and last the fallback encoder. Object encoders run between braces and can write
 * fields through add, addInt, addLong or addBoolean, each of which writes a field name and then
 * the value, with add recursing through encodeNamedValue and encodeValue.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import descriptor.Encoder;
import app.descriptor.FieldDescriptor;
import descriptor.ObjectEncoder;
import descriptor.ObjectEncoderContext;
import descriptor.ValueEncoderContext;
import descriptor.ValueEncoderInterface;

public final class JsonDataWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Read by checkActive, which throws once this is false.
     */
    public boolean active = true;
    public final boolean ignoreNullValues;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Keyed by exact Class, because the lookups use value.getClass(); a subclass of a registered
     * type does not match its parent's entry.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final JsonWriter writer;

    public JsonDataWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, EntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Throws IllegalStateException when active is false; called before most writes to the
     * underlying JsonWriter.
     */
    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonDataWriter encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Numbers are written before any encoder lookup, so an encoder registered for Integer or
        // another Number type is never consulted.
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            int index = 0;
            // A byte array becomes one Base64 string rather than a JSON array; flag 2 is
            // Base64.NO_WRAP, so the text has no line breaks, and bytes {1, 2, 3} give "AQID".
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkActive();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int length = ints.length;
                while (index < length) {
                    jsonWriter.value(ints[index]);
                    index++;
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int length = longs.length;
                while (index < length) {
                    long element = longs[index];
                    checkActive();
                    jsonWriter.value(element);
                    index++;
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int length = doubles.length;
                while (index < length) {
                    jsonWriter.value(doubles[index]);
                    index++;
                }
            } else if (value instanceof boolean[]) {
                boolean[] flags = (boolean[]) value;
                int length = flags.length;
                while (index < length) {
                    jsonWriter.value(flags[index]);
                    index++;
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int length = numbers.length;
                while (index < length) {
                    encodeValue(numbers[index]);
                    index++;
                }
            } else {
                Object[] objects = (Object[]) value;
                int length = objects.length;
                while (index < length) {
                    encodeValue(objects[index]);
                    index++;
                }
            }
            jsonWriter.endArray();
        } else {
            if (value instanceof Collection) {
                Collection collection = (Collection) value;
                jsonWriter.beginArray();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    encodeValue(it.next());
                }
                jsonWriter.endArray();
                return this;
            }
            if (value instanceof Map) {
                Map map = (Map) value;
                jsonWriter.beginObject();
                // Only String keys are allowed: the cast fails for any other key type, and that
                // failure is rethrown as EncodingException naming the key and its class.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeNamedValue(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            }
            Map objectEncoderMap = this.objectEncoders;
            Class<?> valueClass = value.getClass();
            // The encoder writes only the object's fields, so the braces are opened and closed
            // here around its calls to add and the other add methods.
            Encoder encoder = (ObjectEncoder) objectEncoderMap.get(valueClass);
            if (encoder != null) {
                jsonWriter.beginObject();
                encoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
            Map valueEncoderMap = this.valueEncoders;
            Class<?> valueClassForValueEncoder = value.getClass();
            // A value encoder writes a single bare value such as a string or boolean, so no braces
            // are emitted for it.
            Encoder valueEncoder = (ValueEncoderInterface) valueEncoderMap.get(valueClassForValueEncoder);
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            }
            if (value instanceof Enum) {
                String name = ((Enum) value).name();
                checkActive();
                jsonWriter.value(name);
                return this;
            }
            jsonWriter.beginObject();
            // Reached for any unregistered non-enum type; with the configuration's throwing
            // encoder, encoding ends with an EncodingException after the opening brace has been
            // written.
            this.fallbackEncoder.encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    public final JsonDataWriter encodeNamedValue(Object value, String name) throws IOException {
        boolean ignoreNulls = this.ignoreNullValues;
        JsonWriter jsonWriter = this.writer;
        // With ignoreNullValues on, a null field is skipped entirely and no name is written; with
        // it off, the name is followed by JSON null.
        if (ignoreNulls) {
            if (value == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(name);
            return encodeValue(value);
        }
        checkActive();
        jsonWriter.name(name);
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        return encodeValue(value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        // A field descriptor contributes only its name; the value then takes the full type
        // dispatch of encodeValue.
        return encodeNamedValue(value, fieldDescriptor.name);
    }

    @Override
    public final ValueEncoderContext encodeBoolean(boolean flag) throws IOException {
        checkActive();
        this.writer.value(flag);
        return this;
    }

    @Override
    public final ValueEncoderContext encodeString(String text) throws IOException {
        checkActive();
        this.writer.value(text);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int number) throws IOException {
        // The primitive add methods write name and value directly, bypassing encodeValue and the
        // null rules, since a primitive cannot be null.
        String name = fieldDescriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(number);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long number) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(number);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean flag) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(flag);
        return this;
    }
}
