/*
 * Acts as one of two object encoders chosen by kind: kind 1 writes a Map.Entry as two named
 * fields, key and value, through the encoder context, while kind 0 and any other kind reject the
 * value with an EncodingException naming its class.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import descriptor.ObjectEncoder;
import descriptor.ObjectEncoderContext;
import fields.MapEntryFields;

public final class EntryEncoder implements ObjectEncoder {
    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0: {
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                // value must be non-null here, because its class name is read for the message;
                // JsonDataWriter rules out null before it reaches a fallback encoder.
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            case 1: {
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                Charset charset = MapEntryFields.charset;
                Object key = entry.getKey();
                // Key and value go through add, so each gets the context's full type dispatch,
                // including nested maps or lists.
                objectEncoderContext.add(MapEntryFields.key, key);
                objectEncoderContext.add(MapEntryFields.value, entry.getValue());
                return;
            }
            default: {
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
        }
    }
}
