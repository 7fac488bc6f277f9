package com.quaderel.data.database.model.inbox

import com.quaderel.domain.inbox.InboxMessageState

/**
 * Row of the `inbox_messages` table. A chat message of a thread; tempId tags a message sent from
 * this device until the server confirms it.
 */
data class InboxMessageDB(
    @JvmField val id: Int,
    @JvmField val message: String,
    @JvmField val tempId: String?,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String,
    @JvmField val threadId: Int,
    @JvmField val userId: String,
    @JvmField val state: InboxMessageState
)
