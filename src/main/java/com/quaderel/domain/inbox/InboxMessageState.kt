package com.quaderel.domain.inbox

/** Where a chat message stands: sent to the server, on its way, or failed. */
enum class InboxMessageState {
    SENT,
    PENDING,
    NOT_SENT
}
