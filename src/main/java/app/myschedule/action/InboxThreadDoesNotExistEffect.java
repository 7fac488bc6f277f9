/*
 * Schedule effect naming a user for whom no inbox thread exists; equality, hash and text form
 * follow the user alone.
 */
package app.myschedule.action;

import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class InboxThreadDoesNotExistEffect extends ScheduleEffect {
    public final UserDomainModel user;

    public InboxThreadDoesNotExistEffect(UserDomainModel user) {
        // Null users are refused here, and the field is final, so equals and hashCode never see a
        // null user.
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InboxThreadDoesNotExistEffect)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((InboxThreadDoesNotExistEffect) other).user);
    }

    public int hashCode() {
        return this.user.hashCode();
    }

    public String toString() {
        return "InboxThreadDoesNotExist(user=" + this.user + ")";
    }
}
