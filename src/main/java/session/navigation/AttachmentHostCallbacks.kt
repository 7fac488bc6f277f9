package session.navigation

import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel

/** The screen listing a session's attachments; a link attachment is shared through it. */
interface AttachmentHostCallbacks {
    fun shareSessionLink(attachmentDomainModel: AgendaSessionAttachmentDomainModel)
}
