/*
 * An Operation that appends one fixed code of bitCount bits and never reads the input bytes.
 */
package app.codec.encoder;

import bits.BitBuffer;

public final class BitsOp extends Operation {
    public final short value;
    public final short bitCount;

    public BitsOp(Operation previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void write(BitBuffer bb, byte[] dataIn) {
        bb.appendBits(value, bitCount);
    }

    @Override
    public final String toString() {
        // A leading 1 bit forces the full width and is then cut off: value 5 with bitCount 4 gives
        // 10101, which prints as <0101>.
        return "<" + Integer.toBinaryString(0x01 << bitCount | ((0x01 << bitCount) - 1 & value | (0x01 << bitCount))).substring(1) + ">";
    }
}
