package inbox

import inboxthread.InboxThreadUIModel

/** The video call between the current user [fromUserUuid] and the thread's user [toUserUuid] may start. */
data class InboxVideoCall(val fromUserUuid: String, val toUserUuid: String) : InboxThreadUIModel()
