/*
 * Immutable inbox message record with a numeric id, an optional temporary id, an optional author,
 * text, creation and update time strings and an InboxMessageState. Equality covers all seven
 * fields, with a matching 31-based hash.
 */
package app.domain.inbox;

import com.quaderel.domain.inbox.InboxMessageState;
import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class InboxMessageDomainModel {

    public final int id;
    /**
     * Nullable; not checked in the constructor and hashed as 0 when absent.
     */
    public final String tempId;
    public final UserDomainModel user;
    public final String message;
    /**
     * Times are kept as strings, so equality compares their text; the same instant written two
     * ways makes messages unequal.
     */
    public final String createdAt;
    public final String updatedAt;
    public final InboxMessageState state;
    public InboxMessageDomainModel(int id, String tempId, UserDomainModel user, String message, String createdAt, String updatedAt, InboxMessageState state) {
        super();
        // message, createdAt, updatedAt and state throw on null here, which is why hashCode calls
        // their hashCode directly.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.tempId = tempId;
        this.user = user;
        this.message = message;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.state = state;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxMessageDomainModel)) return false;
        InboxMessageDomainModel i = (InboxMessageDomainModel) o;
        if (this.id != i.id) return false;
        if (!Intrinsics.areEqual(this.tempId, i.tempId)) return false;
        if (!Intrinsics.areEqual(this.user, i.user)) return false;
        if (!Intrinsics.areEqual(this.message, i.message)) return false;
        if (!Intrinsics.areEqual(this.createdAt, i.createdAt)) return false;
        if (!Intrinsics.areEqual(this.updatedAt, i.updatedAt)) return false;
        // Compared by reference rather than equals, unlike the string fields above.
        return this.state == i.state;
    }
    
    @Override
    public final int hashCode() {
        // For example, id 1 with a null tempId gives 1*31+0=31 before user is folded in; each
        // later field multiplies the running value by 31, wrapping silently on int overflow.
        int result = this.id;
        result = result*31 + (this.tempId == null? 0 : this.tempId.hashCode());
        // Like tempId, user may be null, since the constructor accepts it, and then contributes 0.
        result = result*31 + (this.user == null? 0 : this.user.hashCode());
        result = result*31 + this.message.hashCode();
        result = result*31 + this.createdAt.hashCode();
        result = result*31 + this.updatedAt.hashCode();
        result = result*31 + this.state.hashCode();
        return result;
    }
    
    @Override
    public final String toString() {
        return "InboxMessageDomainModel(id=" + this.id + ", tempId=" + this.tempId + ", user=" + this.user + ", message=" + this.message + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", state=" + this.state + ")";
    }
}
