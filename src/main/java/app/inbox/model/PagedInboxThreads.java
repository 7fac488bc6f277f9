/*
 * Holds one page of inbox threads together with the messages, users and thread-user join rows
 * loaded with them, plus a flag telling whether another page exists. The four lists are kept side
 * by side as passed in. Equals and hashCode cover every list in order, then the flag.
 */
package app.inbox.model;

import app.navigation.NavigationHelpers;

import java.util.ArrayList;
import java.util.List;

import app.pelravan.dao.RoomQueryHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * A page of inbox threads with their messages, users and thread-user joins, and a flag telling
 * whether more can be loaded.
 */
public final class PagedInboxThreads {
    public final List inboxThreadUserJoins;
    public final boolean isMore;
    public final List messages;
    public final List threads;
    public final List users;

    /**
     * None of the lists is checked for null, but hashCode dereferences all four, so callers must
     * pass non-null lists.
     */
    public PagedInboxThreads(ArrayList threads, ArrayList messages, ArrayList users, ArrayList inboxThreadUserJoins, boolean isMore) {
        this.threads = threads;
        this.messages = messages;
        this.users = users;
        this.inboxThreadUserJoins = inboxThreadUserJoins;
        this.isMore = isMore;
    }

    @Override
    public final int hashCode() {
        // The threads hash times 31 seeds the chain; messages, users and joins are then folded in,
        // in that order, by RoomQueryHelpers.combineListHash with factor 31.
        int c = RoomQueryHelpers.combineListHash(this.inboxThreadUserJoins, RoomQueryHelpers.combineListHash(this.users, RoomQueryHelpers.combineListHash(this.messages, this.threads.hashCode() * 31, 31), 31), 31);
        // The flag adds 1 when true and 0 when false, so two pages that differ only in isMore hash
        // one apart.
        return c + (this.isMore ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PagedInboxThreadsDB(threads=");
        builder.append(this.threads);
        builder.append(", messages=");
        builder.append(this.messages);
        builder.append(", users=");
        builder.append(this.users);
        builder.append(", inboxThreadUserJoins=");
        builder.append(this.inboxThreadUserJoins);
        builder.append(", isMore=");
        return NavigationHelpers.appendBooleanChar(builder, this.isMore, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedInboxThreads)) {
            return false;
        }
        PagedInboxThreads pagedInboxThreads = (PagedInboxThreads) obj;
        if (!Intrinsics.areEqual(this.threads, pagedInboxThreads.threads)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, pagedInboxThreads.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, pagedInboxThreads.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inboxThreadUserJoins, pagedInboxThreads.inboxThreadUserJoins)) {
            return false;
        }
        if (this.isMore != pagedInboxThreads.isMore) {
            return false;
        }
        return true;
    }
}
