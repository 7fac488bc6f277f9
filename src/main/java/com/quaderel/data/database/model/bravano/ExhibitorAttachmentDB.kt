package com.quaderel.data.database.model.bravano

/**
 * File attached to an exhibitor; size is a Double, not a byte count as Int.
 */
data class ExhibitorAttachmentDB(
    val id: Int,
    val exhibitorId: Int,
    val name: String,
    val fileUrl: String,
    val contentType: String,
    val size: Double
)
