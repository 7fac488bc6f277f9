package app.crashlytics;

import com.google.android.datatransport.Encoding;

/** Stand-in for the transport library's encoded payload: bytes in a named encoding. */
public final class EncodedData {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedData(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
