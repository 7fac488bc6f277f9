/*
 * Navigates from the general schedule to the speaker screen for the clicked speaker, carrying the
 * fragment's event id.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.domain.speakers.SpeakerDomainModel
import navigation.AppNavigationDirections

class OnSpeakerClickFunction(private val fragment: GeneralScheduleFragment) :
    (SpeakerDomainModel) -> Unit {

    override fun invoke(speaker: SpeakerDomainModel) {
        // The speaker name sent along is the first and last name joined by a single space.
        fragment.navigateSafelyFromFragment(
            AppNavigationDirections.actionToSpeakerFragment(
                eventId = fragment.args.eventId,
                speakerName = "${speaker.firstName} ${speaker.lastName}",
                speakerId = speaker.id
            )
        )
    }
}
