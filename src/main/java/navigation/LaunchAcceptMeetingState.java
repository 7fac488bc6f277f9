/*
 * Immutable state asking for a meeting to be accepted; it wraps one non-null meeting whose
 * equality and hash become the state's own.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

public final class LaunchAcceptMeetingState extends PelraVanState {

    public final PelraVanMeetingDomainModel meeting;

    public LaunchAcceptMeetingState(PelraVanMeetingDomainModel pelraVanMeetingDomainModel) {
        // A null meeting fails here, so hashCode can call meeting.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(pelraVanMeetingDomainModel, "meeting");
        this.meeting = pelraVanMeetingDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchAcceptMeetingState)) {
            return false;
        }
        return Intrinsics.areEqual(this.meeting, ((LaunchAcceptMeetingState) obj).meeting);
    }

    @Override
    public final int hashCode() {
        return this.meeting.hashCode();
    }

    @Override
    public final String toString() {
        // The label text is LaunchAcceptMeetingFragment, followed by the meeting's own string
        // form.
        return "LaunchAcceptMeetingFragment(meeting=" + this.meeting + ")";
    }
}
