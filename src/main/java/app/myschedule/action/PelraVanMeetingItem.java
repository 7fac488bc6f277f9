/*
 * Schedule list entry for one PelraVan meeting, bundled with the current user's id and a
 * preformatted time range. Equality and hashing cover all three values, so the same meeting shown
 * for another user, or with different time text, counts as a different item.
 */
package app.myschedule.action;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVanMeetingItem extends ScheduleItem {
    public final PelraVanMeetingDomainModel pelraVanMeeting;
    public final String currentUserId;
    public final String formattedTimeRange;

    public PelraVanMeetingItem(PelraVanMeetingDomainModel pelraVanMeetingDomainModel, String currentUserId, String formattedTimeRange) {
        // Only the meeting must be non-null; the user id and time range may be null and are
        // compared with null-safe equality.
        Intrinsics.checkNotNullParameter(pelraVanMeetingDomainModel, "pelraVanMeeting");
        this.pelraVanMeeting = pelraVanMeetingDomainModel;
        this.currentUserId = currentUserId;
        this.formattedTimeRange = formattedTimeRange;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelraVanMeetingItem)) {
            return false;
        }
        PelraVanMeetingItem pelraVanMeetingItem = (PelraVanMeetingItem) other;
        return Intrinsics.areEqual(this.pelraVanMeeting, pelraVanMeetingItem.pelraVanMeeting) && Intrinsics.areEqual(this.currentUserId, pelraVanMeetingItem.currentUserId) && Intrinsics.areEqual(this.formattedTimeRange, pelraVanMeetingItem.formattedTimeRange);
    }

    public int hashCode() {
        int iHashCode = this.pelraVanMeeting.hashCode() * 31;
        // Starts from 31 times the meeting hash, passes it with the user id to
        // NavigationHelpers.scaledHash, then adds the time range's hash, or 0 when the time range
        // is null.
        int iHashCode2 = NavigationHelpers.scaledHash(this.currentUserId, iHashCode, 31);
        String str2 = this.formattedTimeRange;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbAppend = new StringBuilder("PelraVanMeeting(pelraVanMeeting=").append(this.pelraVanMeeting).append(", currentUserId=").append(this.currentUserId).append(", formattedTimeRange=");
        return CommonUtils.appendWithSeparator(sbAppend, this.formattedTimeRange, ')');
    }
}
