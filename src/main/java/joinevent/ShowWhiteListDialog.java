/*
 * Join-event state carrying the message for a white-list dialog, with value equality on that
 * message.
 */
package joinevent;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowWhiteListDialog extends JoinEventState {
    public final String message;

    public ShowWhiteListDialog(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowWhiteListDialog) || !Intrinsics.areEqual((Object) this.message, (Object) ((ShowWhiteListDialog) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message is dereferenced directly, so hashing needs it non-null, while equals compares
        // nulls without failing.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("ShowWhiteListDialog(message="), this.message, ')');
    }
}
