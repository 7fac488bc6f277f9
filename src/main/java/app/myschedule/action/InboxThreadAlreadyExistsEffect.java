/*
 * Schedule effect pairing a user with an inbox thread; value equality covers both fields, and the
 * thread may be null while the user may not.
 */
package app.myschedule.action;

import app.domain.inbox.InboxThreadDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class InboxThreadAlreadyExistsEffect extends ScheduleEffect {
    public final UserDomainModel user;
    public final InboxThreadDomainModel thread;

    /**
     * Only the user is checked for null; a null thread is accepted and handled by equals and
     * hashCode.
     */
    public InboxThreadAlreadyExistsEffect(InboxThreadDomainModel thread, UserDomainModel user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.thread = thread;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InboxThreadAlreadyExistsEffect)) {
            return false;
        }
        InboxThreadAlreadyExistsEffect effect = (InboxThreadAlreadyExistsEffect) other;
        return Intrinsics.areEqual(this.user, effect.user) && Intrinsics.areEqual(this.thread, effect.thread);
    }

    public int hashCode() {
        // Thread hash (0 when null) plus 31 times the user hash; for example a user hash of 2 with
        // a null thread gives 62.
        return (this.thread == null ? 0 : this.thread.hashCode()) + this.user.hashCode() * 31;
    }

    public String toString() {
        return "InboxThreadAlreadyExists(user=" + this.user + ", thread=" + this.thread + ")";
    }
}
