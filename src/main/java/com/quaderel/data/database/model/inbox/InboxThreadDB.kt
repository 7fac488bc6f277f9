package com.quaderel.data.database.model.inbox

/**
 * Row of the `inbox_threads` table. An inbox thread; times are epoch values, read times are null until read.
 */
data class InboxThreadDB(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val readAt: Long?,
    @JvmField val localReadAt: Long?,
    @JvmField val isArchived: Boolean
)
