/*
 * Immutable tag with a title, priority, event id and colour hex string.
 */
package com.quaderel.data.database.model.user

data class UserTagDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val priority: Int,
    @JvmField val eventId: Int,
    @JvmField val colorHex: String
)
