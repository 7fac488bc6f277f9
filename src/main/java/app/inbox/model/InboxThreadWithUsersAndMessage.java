/*
 * Bundles an inbox thread with the list of its users, the list of thread-user join rows and one
 * message, compared and hashed over all four fields. The lists are stored as passed in, so
 * equality depends on their element order and on their contents at the time of the call.
 */
package app.inbox.model;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.inbox.InboxThreadDB;

import java.util.ArrayList;
import java.util.List;

import app.pelravan.dao.RoomQueryHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * An inbox thread with its users, its thread-user joins and a message.
 */
public final class InboxThreadWithUsersAndMessage {
    public final List inboxThreadUserJoins;
    public final InboxMessageDB message;
    public final InboxThreadDB thread;
    public final List users;

    /**
     * No null checks are made here, yet hashCode dereferences thread, users, inboxThreadUserJoins
     * and message, so none of them should be null.
     */
    public InboxThreadWithUsersAndMessage(InboxThreadDB thread, ArrayList users, ArrayList inboxThreadUserJoins, InboxMessageDB message) {
        this.thread = thread;
        this.users = users;
        this.inboxThreadUserJoins = inboxThreadUserJoins;
        this.message = message;
    }

    @Override
    public final int hashCode() {
        // Seeds with the thread hash times 31, folds in users and then the join list through
        // RoomQueryHelpers.combineListHash with factor 31, and adds the message hash last;
        // changing this order changes every hash.
        return this.message.hashCode() + RoomQueryHelpers.combineListHash(this.inboxThreadUserJoins, RoomQueryHelpers.combineListHash(this.users, this.thread.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InboxThreadWithUsersAndMessageDB(thread=");
        builder.append(this.thread);
        builder.append(", users=");
        builder.append(this.users);
        builder.append(", inboxThreadUserJoins=");
        builder.append(this.inboxThreadUserJoins);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxThreadWithUsersAndMessage)) {
            return false;
        }
        InboxThreadWithUsersAndMessage inboxThreadWithUsersAndMessage = (InboxThreadWithUsersAndMessage) obj;
        if (!Intrinsics.areEqual(this.thread, inboxThreadWithUsersAndMessage.thread)) {
            return false;
        }
        // List equality compares elements in order, so the same users in another order make two
        // objects unequal.
        if (!Intrinsics.areEqual(this.users, inboxThreadWithUsersAndMessage.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inboxThreadUserJoins, inboxThreadWithUsersAndMessage.inboxThreadUserJoins)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, inboxThreadWithUsersAndMessage.message)) {
            return false;
        }
        return true;
    }
}
