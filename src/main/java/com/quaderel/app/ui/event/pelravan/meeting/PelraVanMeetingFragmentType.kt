package com.quaderel.app.ui.event.pelravan.meeting

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import java.io.Serializable

/** What the meeting screen is opened for: a new invitation, accepting one, or rescheduling one. */
sealed class PelraVanMeetingFragmentType : Serializable {

    object Create : PelraVanMeetingFragmentType()

    class Accept(meeting: PelraVanMeetingDomainModel) : PelraVanMeetingFragmentType() {
        @JvmField val invitation: PelraVanMeetingDomainModel = meeting
        @JvmField val id: Int = meeting.id
    }

    class Reschedule(meeting: PelraVanMeetingDomainModel) : PelraVanMeetingFragmentType() {
        @JvmField val invitation: PelraVanMeetingDomainModel = meeting
        @JvmField val id: Int = meeting.id
    }
}
