/*
 * Immutable value wrapping a non-null message string. Two instances are equal when their strings
 * are equal, and the hash is the string's own hash.
 */
package app.feed.comments;

import core.CoreUtils;
import strings.StringSuffix;

public final class Message extends ChangePasswordFragmentTag {

    public final String message;

    public Message(String message) {
        // A null message throws here. That is what lets hashCode call message.hashCode() without a
        // test.
        CoreUtils.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message message2 = (Message) obj;
        return CoreUtils.areEqual(this.message, message2.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("Message(message="), this.message, ')');
    }
}
