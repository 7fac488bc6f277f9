package com.quaderel.domain.inbox

/** Where a chat message stands: sent to the server, on its way, or failed. [code] is what the inbox_messages.state column holds. */
enum class InboxMessageState(val code: Int) {
    SENT(0),
    PENDING(1),
    NOT_SENT(2)
}
