package app.inbox.chat

import app.domain.inbox.InboxMessageDomainModel

/** What the rows of an inbox thread ask of the screen that shows them. */
interface InboxThreadCallbacks {

    /** The user tapped one of their messages that was not sent, to send it again. */
    fun resendMessage(message: InboxMessageDomainModel)
}
