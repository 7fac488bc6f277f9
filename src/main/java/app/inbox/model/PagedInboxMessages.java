/*
 * Holds one page of inbox message entries plus a flag saying whether more can be loaded, compared
 * and hashed over both.
 */
package app.inbox.model;

import app.navigation.NavigationHelpers;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


/**
 * A page of inbox messages with their users and a flag telling whether more can be loaded.
 */
public final class PagedInboxMessages {
    public final List messagesWithUsers;
    public final boolean isMore;

    public PagedInboxMessages(ArrayList messagesWithUsers, boolean isMore) {
        this.messagesWithUsers = messagesWithUsers;
        this.isMore = isMore;
    }

    @Override
    public final int hashCode() {
        // List hash times 31, plus 1 when isMore is true; an empty list hashes to 1, so an empty
        // page with more to load hashes to 32.
        return (this.messagesWithUsers.hashCode() * 31) + (this.isMore ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PagedInboxMessagesDB(messagesWithUsers=");
        builder.append(this.messagesWithUsers);
        builder.append(", isMore=");
        // NavigationHelpers.appendBooleanChar receives the builder, the flag and the closing
        // parenthesis, and its result is the returned string.
        return NavigationHelpers.appendBooleanChar(builder, this.isMore, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedInboxMessages)) {
            return false;
        }
        PagedInboxMessages pagedInboxMessages = (PagedInboxMessages) obj;
        if (!Intrinsics.areEqual(this.messagesWithUsers, pagedInboxMessages.messagesWithUsers)) {
            return false;
        }
        if (this.isMore != pagedInboxMessages.isMore) {
            return false;
        }
        return true;
    }
}
