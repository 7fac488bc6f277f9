/*
 * Immutable value that holds a thread's message text as a ThreadItemState variant; equality, hash
 * and string form come from that text alone.
 */
package s9;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadMessage extends ThreadItemState {
    public final String message;

    public ThreadMessage(String message) {
        super();
        // Null is rejected here, which lets hashCode call message.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(message, "message");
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
        return Intrinsics.areEqual(this.message, ((ThreadMessage) other).message);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }


    @Override // java.lang.Object
    public final String toString() {
        // Yields ThreadMessage(message=...) ending in a closing parenthesis.
        return CommonUtils.appendWithSeparator(new StringBuilder("ThreadMessage(message="), this.message, ')');
    }
}
