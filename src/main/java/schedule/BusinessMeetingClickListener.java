/*
 * Handles a click on a business meeting. Kind 0 asks the schedule view model to reschedule the
 * meeting. Any other kind asks it to delete the meeting within the event whose id comes from the
 * fragment's navigation arguments. Both branches cast the host callbacks to MyScheduleFragment, so
 * the host must be that fragment.
 */
package schedule;

import android.view.View;

import agenda2.AgendaFragmentArgs;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessMeetingClickListener implements View.OnClickListener {

    public final HostCallbacks callbacks;
    public final PelraVanMeetingDomainModel meeting;
    public final int kind;

    public BusinessMeetingClickListener(HostCallbacks hostCallbacks, PelraVanMeetingDomainModel pelraVanMeetingDomainModel, int kind) {
        this.kind = kind;
        this.callbacks = hostCallbacks;
        this.meeting = pelraVanMeetingDomainModel;
    }

    @Override
    public void onClick(View v) {

        int kind = this.kind;
        PelraVanMeetingDomainModel meeting = this.meeting;
        HostCallbacks callbacks = this.callbacks;
        switch (kind) {
            case 0:

                // A null host or meeting throws here, before the cast.
                Intrinsics.checkNotNullParameter(callbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(meeting, "$meeting");
                ((MyScheduleFragment) callbacks).getMyScheduleViewModel().reschedulePelraVanMeeting(meeting);
                break;


            default:

                Intrinsics.checkNotNullParameter(callbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(meeting, "$meeting");


                MyScheduleFragment fragment = (MyScheduleFragment) callbacks;
                // The event id is read from the navigation arguments at click time and passed
                // alongside the meeting.
                fragment.getMyScheduleViewModel().deletePelraVanMeeting(fragment.getNavArgs().eventId, meeting);
                break;

        }
    }
}
