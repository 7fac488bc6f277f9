/*
 * Copies a run of input bytes verbatim, 8 bits each, behind one or two escape headers that carry
 * the run length.
 */
package app.codec.encoder;

import bits.BitBuffer;

public final class LiteralRun extends Operation {
    public final short start;
    public final short length;

    public LiteralRun(Operation previous, int start, int length) {
        super(previous);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitBuffer bb, byte[] dataIn) {
        for (int i = 0; i < length; i++) {
            // A 5-bit escape followed by the run length (5 or 16 bits) precedes the bytes
            if (i == 0 || (i == 31 && length <= 62)) {
                bb.appendBits(0x1f, 0x05);
                if (length > 62) {
                    int r = length - 0x1f;
                    bb.appendBits(r, 0x10);
                } else if (i == 0) {
                    bb.appendBits(Math.min(length, 0x1f), 0x05);
                } else {
                    int r = length - 0x1f;
                    bb.appendBits(r, 0x05);
                }
            }
            bb.appendBits(dataIn[start + i], 0x08);
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
