/*
 * Pairs one stored inbox message with one stored user as an immutable value. Equality and hashing
 * cover both fields, so pairs can be compared or kept in hash-based collections.
 */
package app.inbox.model;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.user.UserDB;
import kotlin.jvm.internal.Intrinsics;

/**
 * An inbox message together with its user.
 */
public final class InboxMessageWithUser {
    public final InboxMessageDB message;
    public final UserDB user;

    /**
     * Both arguments must be non-null; Intrinsics.checkNotNullParameter fails fast, naming the
     * parameter, before any field is set.
     */
    public InboxMessageWithUser(InboxMessageDB message, UserDB user) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(user, "user");
        this.message = message;
        this.user = user;
    }

    @Override
    public final int hashCode() {
        // Message hash times 31 plus user hash, with int overflow wrapping; for a message hash of
        // 2 and a user hash of 5 this gives 67.
        return this.user.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InboxMessageWithUserDB(message=" + this.message + ", user=" + this.user + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxMessageWithUser)) {
            return false;
        }
        InboxMessageWithUser inboxMessageWithUser = (InboxMessageWithUser) obj;
        if (!Intrinsics.areEqual(this.message, inboxMessageWithUser.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, inboxMessageWithUser.user)) {
            return false;
        }
        return true;
    }
}
