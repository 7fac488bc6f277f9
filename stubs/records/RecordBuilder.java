package records;

import java.util.Map;

import com.google.android.datatransport.runtime.EncodedPayload;

/** Stand-in for the transport library's event record builder (kind 1): what the scheduler is handed. */
public final class RecordBuilder {
    public final int kind;
    public Map<String, String> metadata;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public String transportName;
    public EncodedPayload payload;

    public RecordBuilder(int kind) {
        this.kind = kind;
    }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public void setPayload(EncodedPayload payload) {
        this.payload = payload;
    }

    /** The record itself; transport name and payload are required. */
    public RecordBuilder build() {
        if (transportName == null || payload == null) {
            throw new IllegalStateException("Missing required properties:" + (transportName == null ? " transportName" : "")
                    + (payload == null ? " encodedPayload" : ""));
        }
        return this;
    }
}
