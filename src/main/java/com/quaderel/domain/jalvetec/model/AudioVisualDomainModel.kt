package com.quaderel.domain.jalvetec.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/** One audio-visual material: a file (attachment) or a link (url), in its category's order. */
data class AudioVisualDomainModel(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val type: AudioVisualType,
    @JvmField val url: String?,
    @JvmField val attachment: AttachmentDomainModel?,
    @JvmField val order: Int
) : Serializable
