package s9;

import app.ui.util.CommonUtils;

/**
 * Row state for a thread's body text; null is rejected at construction, so the hash needs no null
 * branch.
 */
public final class ThreadMessage extends ThreadItemState {
    public final String message;

    public ThreadMessage(String message) {
        super();
        bq.a_2.g(message, "message");
        this.message = message;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadMessage)) {
            return false;
        }
        return bq.a_2.b(this.message, ((ThreadMessage) other).message);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }


    @Override // java.lang.Object
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("ThreadMessage(message="), this.message, ')');
    }
}
