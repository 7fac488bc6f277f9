/*
 * Immutable inbox thread record with an id, an optional name and user, the last message text and
 * its timestamp string, a primitive updatedAt and two nullable read times. It is equal to another
 * only when all eight fields match, and it is hashed over the same fields.
 */
package app.domain.inbox;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

public final class InboxThreadDomainModel {

    public final int id;
    public final String name;
    public final UserDomainModel user;
    public final String message;
    /**
     * A string, unlike updatedAt which is a long, so the two times compare differently: by text
     * here, numerically there.
     */
    public final String lastMessageTimestamp;
    public final long updatedAt;
    /**
     * readAt and localReadAt may each be null independently; equality treats null as equal only to
     * null.
     */
    public final Long readAt;
    public final Long localReadAt;
    public InboxThreadDomainModel(int id, String name, UserDomainModel user, String message, String lastMessageTimestamp, long updatedAt, Long readAt, Long localReadAt) {
        super();
        // Only message and lastMessageTimestamp are required; name, user and both read times may
        // be null, and hashCode guards exactly those.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(lastMessageTimestamp, "lastMessageTimestamp");
        this.id = id;
        this.name = name;
        this.user = user;
        this.message = message;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.updatedAt = updatedAt;
        this.readAt = readAt;
        this.localReadAt = localReadAt;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxThreadDomainModel)) return false;
        InboxThreadDomainModel i = (InboxThreadDomainModel) o;
        if (this.id != i.id) return false;
        if (!Intrinsics.areEqual(this.name, i.name)) return false;
        if (!Intrinsics.areEqual(this.user, i.user)) return false;
        if (!Intrinsics.areEqual(this.message, i.message)) return false;
        if (!Intrinsics.areEqual(this.lastMessageTimestamp, i.lastMessageTimestamp)) return false;
        if (this.updatedAt != i.updatedAt) return false;
        if (!Intrinsics.areEqual(this.readAt, i.readAt)) return false;
        return Intrinsics.areEqual(this.localReadAt, i.localReadAt);
    }
    
    @Override
    public final int hashCode() {
        int result = this.id;
        result = result*31 + (this.name == null? 0 : this.name.hashCode());
        result = result*31 + (this.user == null? 0 : this.user.hashCode());
        result = result*31 + this.message.hashCode();
        result = result*31 + this.lastMessageTimestamp.hashCode();
        long l = this.updatedAt;
        // Folds the long into an int by XOR of its high and low halves, the same value
        // Long.hashCode gives, e.g. 5 stays 5 and 2^32 becomes 1.
        result = result*31 + (int)(l^(l >>> 32));
        result = result*31 + (this.readAt == null? 0 : this.readAt.hashCode());
        result = result*31 + (this.localReadAt == null? 0 : this.localReadAt.hashCode());
        return result;
    }
    
    @Override
    public final String toString() {
        return "InboxThreadDomainModel(id=" + this.id + ", name=" + this.name + ", user=" + this.user + ", message=" + this.message + ", lastMessageTimestamp=" + this.lastMessageTimestamp + ", updatedAt=" + this.updatedAt + ", readAt=" + this.readAt + ", localReadAt=" + this.localReadAt + ")";
    }
}
