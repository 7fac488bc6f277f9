/*
 * Schedule effect carrying the component, the meeting to reschedule and the user, all required;
 * equality is by value over all three fields.
 */
package app.myschedule.action;

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class ReschedulePelraVanMeetingEffect extends ScheduleEffect {
    public final ComponentDomainModel component;
    public final PelraVanMeetingDomainModel meeting;
    public final UserDomainModel user;

    /**
     * Each argument is checked in turn, so the first null one among component, meeting and user is
     * the one reported.
     */
    public ReschedulePelraVanMeetingEffect(ComponentDomainModel component, PelraVanMeetingDomainModel meeting, UserDomainModel user) {
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        Intrinsics.checkNotNullParameter(user, "user");
        this.component = component;
        this.meeting = meeting;
        this.user = user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReschedulePelraVanMeetingEffect)) {
            return false;
        }
        ReschedulePelraVanMeetingEffect reschedulePelraVanMeetingEffect = (ReschedulePelraVanMeetingEffect) other;
        return Intrinsics.areEqual(this.component, reschedulePelraVanMeetingEffect.component) && Intrinsics.areEqual(this.meeting, reschedulePelraVanMeetingEffect.meeting) && Intrinsics.areEqual(this.user, reschedulePelraVanMeetingEffect.user);
    }

    public int hashCode() {
        // Standard 31-multiplier chain in field order component, meeting, user: with hashes 1, 2
        // and 3 the result is (1*31+2)*31+3 = 1026.
        return this.user.hashCode() + ((this.meeting.hashCode() + (this.component.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "ReschedulePelraVanMeeting(component=" + this.component + ", meeting=" + this.meeting + ", user=" + this.user + ")";
    }
}
