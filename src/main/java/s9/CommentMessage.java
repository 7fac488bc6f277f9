/*
 * Immutable value that holds one comment's text as a ThreadItemState variant; equality, hash and
 * string form come from that text alone.
 */
package s9;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CommentMessage extends ThreadItemState {
    public final String message;

    public CommentMessage(String message) {
        super();
        // Rejects null at construction, which lets hashCode call message.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((CommentMessage) other).message);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }


    @Override // java.lang.Object
    public final String toString() {
        // Produces CommentMessage(message=...) with a closing parenthesis.
        return CommonUtils.appendWithSeparator(new StringBuilder("CommentMessage(message="), this.message, ')');
    }
}
