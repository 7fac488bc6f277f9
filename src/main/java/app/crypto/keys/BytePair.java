/*
 * Holds two byte arrays side by side, storing the given references as they are, without copying.
 */
package app.crypto.keys;

public final class BytePair {

    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
