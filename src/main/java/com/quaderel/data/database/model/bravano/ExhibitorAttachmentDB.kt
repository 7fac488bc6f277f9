/*
 * Immutable record of one file linked to an exhibitor by exhibitorId, with its URL, content type
 * and a Double size.
 */
package com.quaderel.data.database.model.bravano

data class ExhibitorAttachmentDB(
    @JvmField val id: Int,
    @JvmField val exhibitorId: Int,
    @JvmField val name: String,
    @JvmField val fileUrl: String,
    @JvmField val contentType: String,
    @JvmField val size: Double
)
