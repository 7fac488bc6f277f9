/*
 * Holds one inbox thread with an optional user and the text and timestamp of its last message, as
 * a value object compared over all four fields. The user is the only field allowed to be null, and
 * both hashCode and equals treat a null user as an ordinary value rather than failing.
 */
package app.inbox.model;

import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import kotlin.jvm.internal.Intrinsics;


/**
 * An inbox thread with its user (may be null) and the last message text and timestamp.
 */
public final class InboxThreadWithUsersAndLastMessage {
    public final String lastMessage;
    public final String lastMessageTimestamp;
    public final InboxThreadDB thread;
    public final UserDB user;

    /**
     * Thread, lastMessage and lastMessageTimestamp are checked and fail fast on null; user is
     * stored unchecked and may be null.
     */
    public InboxThreadWithUsersAndLastMessage(InboxThreadDB thread, UserDB user, String lastMessage, String lastMessageTimestamp) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(lastMessage, "lastMessage");
        Intrinsics.checkNotNullParameter(lastMessageTimestamp, "lastMessageTimestamp");
        this.thread = thread;
        this.user = user;
        this.lastMessage = lastMessage;
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.thread.hashCode() * 31;
        UserDB userDB = this.user;
        // Seeds with the thread hash times 31, adds the user hash (0 when user is null) and
        // multiplies by 31. That value and lastMessage go to NavigationHelpers.scaledHash, and the
        // timestamp hash is added to its result.
        return this.lastMessageTimestamp.hashCode() + NavigationHelpers.scaledHash(this.lastMessage, (hashCode + (userDB == null ? 0 : userDB.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InboxThreadWithUsersAndLastMessageDB(thread=");
        builder.append(this.thread);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", lastMessage=");
        builder.append(this.lastMessage);
        builder.append(", lastMessageTimestamp=");
        return builder.append(this.lastMessageTimestamp).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxThreadWithUsersAndLastMessage)) {
            return false;
        }
        InboxThreadWithUsersAndLastMessage inboxThreadWithUsersAndLastMessage = (InboxThreadWithUsersAndLastMessage) obj;
        if (!Intrinsics.areEqual(this.thread, inboxThreadWithUsersAndLastMessage.thread)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two objects that both have null users are equal
        // here, while a null user against a non-null one is not.
        if (!Intrinsics.areEqual(this.user, inboxThreadWithUsersAndLastMessage.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessage, inboxThreadWithUsersAndLastMessage.lastMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessageTimestamp, inboxThreadWithUsersAndLastMessage.lastMessageTimestamp)) {
            return false;
        }
        return true;
    }
}
