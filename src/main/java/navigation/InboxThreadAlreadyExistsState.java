/*
 * Immutable state that carries a user together with an existing inbox thread, with value equality
 * over both fields.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

import app.domain.inbox.InboxThreadDomainModel;

public final class InboxThreadAlreadyExistsState extends PelraVanState {

    public final UserDomainModel user;

    public final InboxThreadDomainModel thread;

    public InboxThreadAlreadyExistsState(InboxThreadDomainModel inboxThreadDomainModel, UserDomainModel userDomainModel) {
        // Only user is checked for null; thread is stored as given, and equals compares it with
        // areEqual, which treats two nulls as equal.
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        this.user = userDomainModel;
        this.thread = inboxThreadDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxThreadAlreadyExistsState)) {
            return false;
        }
        InboxThreadAlreadyExistsState inboxThreadAlreadyExistsState = (InboxThreadAlreadyExistsState) obj;
        return Intrinsics.areEqual(this.user, inboxThreadAlreadyExistsState.user) && Intrinsics.areEqual(this.thread, inboxThreadAlreadyExistsState.thread);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as thread + 31 * user; for example, user hash 3 and thread hash
        // 5 give 5 + 93 = 98.
        return this.thread.hashCode() + (this.user.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InboxThreadAlreadyExists(user=" + this.user + ", thread=" + this.thread + ")";
    }
}
