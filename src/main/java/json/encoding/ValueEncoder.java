/*
 * Writes a bare JSON value: kind 0 treats the value as a String, and any other kind treats it as a
 * Boolean.
 */
package json.encoding;

import java.io.IOException;

import descriptor.ValueEncoderContext;
import descriptor.ValueEncoderInterface;

public final class ValueEncoder implements ValueEncoderInterface {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0: {
                String text = (String) value;
                ((ValueEncoderContext) context).encodeString(text);
                return;
            }
            default: {
                // Unboxing a null Boolean would throw, but JsonDataWriter handles null before it
                // looks up a value encoder.
                Boolean flag = (Boolean) value;
                ((ValueEncoderContext) context).encodeBoolean(flag);
                return;
            }
        }
    }
}
