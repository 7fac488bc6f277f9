package com.quaderel.data.database.model.inbox

/**
 * Row of the `inbox_thread_user_join` table. Links an inbox thread to one of its participants.
 */
data class InboxThreadUserJoinDB(
    @JvmField val threadId: Int,
    @JvmField val userId: String
)
