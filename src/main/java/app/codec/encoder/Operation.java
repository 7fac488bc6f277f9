/*
 * Operations form a backward chain through previous, rooted at the zero-width ZERO code, and each
 * one writes only its own bits.
 */
package app.codec.encoder;

import bits.BitBuffer;

public abstract class Operation {
    public final Operation previous;
    public static final BitsOp ZERO = new BitsOp(null, 0, 0);

    public Operation(Operation previous) {
        this.previous = previous;
    }

    public abstract void write(BitBuffer bb, byte[] dataIn);
}
