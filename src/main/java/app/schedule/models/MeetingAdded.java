/*
 * Carries a meeting as a meeting change. Equality is null-safe on the meeting through
 * Intrinsics.areEqual, while hashCode calls meeting.hashCode and so needs a non-null meeting.
 */
package app.schedule.models;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

public final class MeetingAdded extends MeetingChange {
    public final PelraVanMeetingDomainModel meeting;

    public MeetingAdded(PelraVanMeetingDomainModel meeting) {
        this.meeting = meeting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingAdded)) {
            return false;
        }
        MeetingAdded otherMeetingAdded = (MeetingAdded)other;
        // Only the meeting is compared, so two changes wrapping equal meetings are equal even when
        // they are different objects.
        if (!Intrinsics.areEqual(meeting, otherMeetingAdded.meeting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return meeting.hashCode();
    }

    @Override
    public final String toString() {
        return "Added(meeting=" + meeting + ')';
    }

}
