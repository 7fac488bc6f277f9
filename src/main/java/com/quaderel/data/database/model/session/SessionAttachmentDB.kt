package com.quaderel.data.database.model.session

/**
 * contentType and size are nullable, so readers must handle attachments without them.
 */
data class SessionAttachmentDB(
    val id: Int,
    val agendaSessionId: Int,
    val name: String,
    val fileUrl: String,
    val contentType: String?,
    val size: Double?
)
