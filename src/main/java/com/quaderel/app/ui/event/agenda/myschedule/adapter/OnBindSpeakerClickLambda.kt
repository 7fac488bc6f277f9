/*
 * Opens the speaker screen for a clicked speaker from the my-schedule list, using the host
 * fragment's event id and the speaker's id.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import com.quaderel.domain.speakers.SpeakerDomainModel
import navigation.AppNavigationDirections

class OnBindSpeakerClickLambda(private val adapter: MyScheduleRecyclerAdapter) :
    (SpeakerDomainModel) -> Unit {

    override fun invoke(speaker: SpeakerDomainModel) {
        val fragment = adapter.hostCallbacks as MyScheduleFragment
        // The name passed is first and last name joined by one space; the host must be a
        // MyScheduleFragment or the cast fails.
        fragment.navigateSafelyFromFragment(
            AppNavigationDirections.actionToSpeakerFragment(
                eventId = fragment.navArgs.eventId,
                speakerName = "${speaker.firstName} ${speaker.lastName}",
                speakerId = speaker.id
            )
        )
    }
}
