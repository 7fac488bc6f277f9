package app.schedule.events;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

/**
 * Agenda entry wrapping a business matching meeting; unlike the other entries, its id is the
 * meeting's own id rather than a timestamp.
 */
public final class PelraVanMeetingAdded extends AgendaItem {
    public final PelraVanMeetingDomainModel pelraVanMeeting;

    /**
     * Runs before the super call so a null meeting or a meeting without an id fails at
     * construction instead of producing an item with a missing id.
     */
    private static long checkedId(PelraVanMeetingDomainModel pelraVanMeeting) {
        Intrinsics.checkNotNullParameter(pelraVanMeeting, "pelraVanMeeting");
        Long localCheckedId = (long) pelraVanMeeting.id;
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
