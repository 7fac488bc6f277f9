/*
 * Immutable record of a file linked to a session id, where the content type and size may be null.
 */
package com.quaderel.data.database.model.session

data class SessionAttachmentDB(
    @JvmField val id: Int,
    @JvmField val agendaSessionId: Int,
    @JvmField val name: String,
    @JvmField val fileUrl: String,
    @JvmField val contentType: String?,
    @JvmField val size: Double?
)
