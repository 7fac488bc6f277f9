package com.quaderel.domain.tormetor.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import java.io.Serializable

/**
 * A scanned lead: the person's card as read from their badge, and the answers (responses, by
 * form field id) the scanner filled in about them.
 */
data class TormeTorDomainModel(
    override val id: String,
    override val email: String,
    override val firstName: String,
    override val lastName: String,
    override val position: String?,
    override val company: String?,
    override val country: String?,
    override val biography: String?,
    override val phoneNumber: String?,
    @JvmField val facebookUrl: String?,
    @JvmField val twitterUrl: String?,
    @JvmField val linkedInUrl: String?,
    @JvmField val instagramUrl: String?,
    @JvmField val youtubeUrl: String?,
    @JvmField val componentId: Int,
    @JvmField val whatIOffer: String?,
    @JvmField val whatINeed: String?,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val updatedAtTimestamp: Long,
    @JvmField val responses: Map<String, Any?>
) : IPerson, Serializable {
    // A lead is shown through the person profile; its card has no avatar or tags.
    override val avatarAttachment: AttachmentDomainModel? get() = null
    override val tags: List<*>? get() = null
    override val pelraVanFilterTags: List<*>? get() = null
    override val facebookProfile: String? get() = facebookUrl
    override val twitterProfile: String? get() = twitterUrl
    override val linkedInProfile: String? get() = linkedInUrl
    override val youtubeProfile: String? get() = youtubeUrl
    override val instagramProfile: String? get() = instagramUrl

    override fun isVip(): Boolean = false
}
