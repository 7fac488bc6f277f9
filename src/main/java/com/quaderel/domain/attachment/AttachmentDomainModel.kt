package com.quaderel.domain.attachment

import java.io.Serializable

/**
 * An uploaded file as the app shows it: the file's url, two thumbnails, its type, pixel size and
 * byte size.
 */
data class AttachmentDomainModel(
    @JvmField val id: Int,
    @JvmField val url: String,
    @JvmField val thumbnailUrlSmall: String,
    @JvmField val thumbnailUrlBig: String,
    @JvmField val contentType: String,
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val size: Double
) : Serializable
