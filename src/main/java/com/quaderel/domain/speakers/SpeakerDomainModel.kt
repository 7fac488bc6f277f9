/*
 * A Serializable data class that also implements IPerson, so code written for persons can read a
 * speaker's names, contacts, social profiles and tags. The speaker-only fields carry @JvmField, so
 * Java reads them directly.
 */
package com.quaderel.domain.speakers

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import java.io.Serializable

/**
 * A speaker of an event's speakers component; the details (biography, contacts, tags) are null
 * until the speaker's own page has been loaded.
 */
data class SpeakerDomainModel(
    override val id: String,
    @JvmField val speakerComponentId: Int,
    @JvmField val uuid: String,
    override val firstName: String,
    override val lastName: String,
    override val position: String?,
    override val company: String?,
    override val avatarAttachment: AttachmentDomainModel?,
    @JvmField val vip: Boolean,
    override val biography: String?,
    override val email: String?,
    @JvmField val showContactDetails: Boolean?,
    @JvmField val order: Int,
    override val phoneNumber: String?,
    override val tags: List<*>?,
    @JvmField val website: String?,
    override val country: String?,
    override val facebookProfile: String?,
    override val twitterProfile: String?,
    override val linkedInProfile: String?,
    override val instagramProfile: String?,
    override val youtubeProfile: String?,
    override val pelraVanFilterTags: List<*>?
) : IPerson, Serializable {

    /**
     * IPerson reads VIP status through a function, so the vip property is exposed here. vip itself
     * is non-null, unlike the nullable showContactDetails.
     */
    override fun isVip(): Boolean = vip
}
