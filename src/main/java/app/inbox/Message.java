/*
 * A ThreadDetail variant that carries a message string; equality, hashing and toString depend on
 * that string alone.
 */
package app.inbox;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Message extends ThreadDetail {
    public final String message;

    public Message(String str) {
        super();
        // A null message is rejected at once, which lets hashCode call message.hashCode() without
        // a null check.
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder().append("Message(message="), this.message, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message) || !Intrinsics.areEqual((Object) this.message, (Object) ((Message) obj).message)) {
            return false;
        }
        return true;
    }
}
