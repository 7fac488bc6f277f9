/*
 * Handles a tap on a speaker in a nested session row: the speaker callback gets the speaker when
 * one was given, otherwise the tap opens the whole session through the session callback.
 */
package com.quaderel.app.ui.widget.session

import app.agenda2.AgendaSessionDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel

class NestedSessionSpeakerClick(
    private val onSpeakerClick: ((SpeakerDomainModel) -> Unit)?,
    layout: SessionItemLayout,
    private val onSessionClick: (AgendaSessionDomainModel) -> Unit,
    private val session: AgendaSessionDomainModel
) : (SpeakerDomainModel) -> Unit {

    override fun invoke(speaker: SpeakerDomainModel) {
        if (onSpeakerClick != null) {
            onSpeakerClick.invoke(speaker)
        } else {
            onSessionClick(session)
        }
    }
}
