package app.schedule.events;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

/**
 * Agenda entry wrapping a business matching meeting, placed at the meeting's start time.
 */
public final class PelraVanMeetingAdded extends AgendaItem {
    public final PelraVanMeetingDomainModel pelraVanMeeting;

    /**
     * Runs before the super call so a null meeting or a meeting without a start time fails at
     * construction instead of producing an item with a missing time.
     */
    private static long checkedId(PelraVanMeetingDomainModel pelraVanMeeting) {
        Intrinsics.checkNotNullParameter(pelraVanMeeting, "pelraVanMeeting");
        Long localCheckedId = pelraVanMeeting.startTimestamp;
        Intrinsics.checkNotNull(localCheckedId);
        // Unboxes the Long; safe only because the null check above throws first.
        return localCheckedId;
    }

    public PelraVanMeetingAdded(PelraVanMeetingDomainModel pelraVanMeeting) {
        super(checkedId(pelraVanMeeting));
        this.pelraVanMeeting = pelraVanMeeting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelraVanMeetingAdded)) {
            return false;
        }
        PelraVanMeetingAdded otherPelraVanMeetingAdded = (PelraVanMeetingAdded)other;
        if (!Intrinsics.areEqual(pelraVanMeeting, otherPelraVanMeetingAdded.pelraVanMeeting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return pelraVanMeeting.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanMeeting(pelraVanMeeting=" + pelraVanMeeting + ')';
    }

}
