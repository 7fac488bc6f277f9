/*
 * Holds a meeting as a list item, together with the current user's id and a preformatted
 * time-range string. All three fields take part in equals and hashCode, so two items for the same
 * meeting differ if either the user id or the formatted text differs.
 */
package app.schedule.models;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

public final class MeetingItem extends PelraVanListItem {
    public final PelraVanMeetingDomainModel meeting;
    public final String currentUserId;
    public final String formattedTimeRange;

    /**
     * Only meeting is null-checked; currentUserId is not, and hashCode accepts a null one.
     */
    public MeetingItem(PelraVanMeetingDomainModel meeting, String currentUserId, String formattedTimeRange) {
        super();
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        this.meeting = meeting;
        this.currentUserId = currentUserId;
        // formattedTimeRange is also stored without a check; equals and hashCode both accept null
        // for it.
        this.formattedTimeRange = formattedTimeRange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingItem)) {
            return false;
        }
        MeetingItem otherMeetingItem = (MeetingItem)other;
        // Fields are compared in declaration order with null-safe equality, so a null
        // formattedTimeRange equals only another null.
        if (!Intrinsics.areEqual(meeting, otherMeetingItem.meeting)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentUserId, otherMeetingItem.currentUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(formattedTimeRange, otherMeetingItem.formattedTimeRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null time range or a null currentUserId hashes as zero.
        return (((meeting.hashCode() * 31) + (currentUserId == null ? 0 : currentUserId.hashCode())) * 31)
                + (formattedTimeRange == null ? 0 : formattedTimeRange.hashCode());
    }

    @Override
    public final String toString() {
        // Prints all three fields; string concatenation renders a null user id or time range as
        // the text null.
        return "MeetingItem(meeting=" + meeting + ", currentUserId=" + currentUserId + ", formattedTimeRange=" + formattedTimeRange + ')';
    }

}
