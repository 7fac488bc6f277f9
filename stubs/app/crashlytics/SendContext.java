package app.crashlytics;

import com.google.android.datatransport.Priority;

/** Stand-in for the transport library's TransportContext: backend name, extras and priority of a send. */
public final class SendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public SendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String backendName;
        public Priority priority = Priority.DEFAULT;
        public byte[] data;

        public void setBackendName(String backendName) {
            this.backendName = backendName;
        }

        public void setPriority(Priority priority) {
            this.priority = priority;
        }

        public SendContext build() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new SendContext(backendName, data, priority);
        }
    }
}
