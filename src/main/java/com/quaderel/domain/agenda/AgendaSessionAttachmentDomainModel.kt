package com.quaderel.domain.agenda

/**
 * One attachment of an agenda session as the session screen lists it: a file (with its type and
 * size) or an external link, which has neither and no externalLink of its own.
 */
data class AgendaSessionAttachmentDomainModel(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val fileName: String,
    @JvmField val url: String,
    @JvmField val mimeType: String?,
    @JvmField val size: Double?,
    @JvmField val externalLink: String?
)
