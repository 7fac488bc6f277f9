/*
 * Immutable state for costing an encoding: each node holds the tail of an Operation chain, the
 * current mode, the length of a still-open literal run and the bits spent so far. Each add method
 * returns a new node that extends the chain and leaves the old node usable. addCode and
 * addDistanceCode set the run length to 0 without emitting a LiteralRun, so an open run must go
 * through closeRun first.
 */
package app.codec.encoder;

public final class ParseNode {
    public final int mode;
    public final int bytes;
    public final int bits;
    public final Operation op;
    public static final ParseNode INITIAL = new ParseNode(Operation.ZERO, 0, 0, 0);

    public ParseNode(Operation op, int mode, int bytes, int bits) {
        this.op = op;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final ParseNode addLiteral(int end) {
        Operation o = op;
        int m = mode;
        int b = bits;
        // Modes 2 and 4 latch to mode 0 before a literal run
        if (m == 2 || m == 4) {
            m = 0;
            // A latchTable entry packs the bit count in its high 16 bits and the code in its low
            // 16 bits.
            int v = ModeTables.latchTable[mode][m];
            int n = v >> 16;
            o = new BitsOp(o, v & 0xffff, n);
            b += n;
        }

        int lenBitCount;
        switch (bytes) {
            // The 1st and 32nd bytes each bring a 5-bit escape and a 5-bit length, 18 bits in all.
            // The 63rd byte costs 9 bits, because one 16-bit header (21 bits) replaces the two
            // 5-bit headers (20 bits).
            case 0:
            case 0x1f:
                lenBitCount = 8 + 5 + 5;
                break;
            case 0x3e:
                lenBitCount = 9;
                break;
            default:
                lenBitCount = 8;
                break;
        }

        ParseNode res = new ParseNode(o, m, bytes + 1, b + lenBitCount);

        // Close the run once it reaches its maximum length
        if (res.bytes == 0x81e) {
            res = res.closeRun(end + 1);
        }

        return res;
    }

    public final ParseNode closeRun(int end) {
        if (bytes == 0) {
            return this;
        } else {
            return new ParseNode(new LiteralRun(op, end - bytes, bytes), mode, 0, bits);
        }
    }

    public final boolean canReach(ParseNode that) {
        int v = ModeTables.latchTable[this.mode][that.mode];
        int n = v >> 16;
        // Cost of this node after latching into that node's mode. It adds a 10-bit escape and
        // length when that node has an open run and this one has none or a longer one.
        int myBits = this.bits + n;
        if (that.bytes > 0) {
            if (this.bytes == 0 || (this.bytes > that.bytes)) {
                myBits += 5 + 5;
            }
        }
        return myBits <= that.bits;
    }

    public final ParseNode addCode(int mode, int v1) {
        Operation o = op;
        int b = bits;
        int m = this.mode;
        if (mode != m) {
            int v = ModeTables.latchTable[m][mode];
            int n = v >> 16;
            o = new BitsOp(o, v & 0xffff, n);
            b += n;
        }
        int n;
        if (mode == 2) {
            n = 4;
        } else {
            n = 5;
        }
        o = new BitsOp(o, v1, n);
        b += n;
        return new ParseNode(o, mode, 0, b);
    }

    public final ParseNode addDistanceCode(int d, int xtra) {
        int m = mode;
        int n;
        if (m == 2) {
            n = 4;
        } else {
            n = 5;
        }
        int v1 = ModeTables.shiftTable[mode][d];
        Operation o = new BitsOp(op, v1, n);
        o = new BitsOp(o, xtra, 5);
        return new ParseNode(o, m, 0, bits + n + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], bits, bytes);
    }
}
