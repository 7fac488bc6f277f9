package app.crashlytics;

import transportapi.PayloadEncoding;

/** Stand-in for the transport library's encoded payload: bytes in a named encoding. */
public final class EncodedData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedData(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
