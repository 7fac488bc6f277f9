/*
 * A DiscussionUpdate carrying one non-null text. Passing null to the constructor throws before the
 * field is set. Two Messages are equal exactly when their strings are equal, and hashCode is the
 * string's own hash, so equal messages always hash alike. toString prints the text inside
 * Message(...).
 */
package pridabex;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Message extends DiscussionUpdate {
    public final String message;

    public Message(String message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Message)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, ((Message) other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("Message(message=");
        return NavigationHelpers.appendObjectChar(sb2, message, ')');
    }
}
