/*
 * An exhibitor's contact person as an IPerson: the constructor fills the profile fields it has,
 * and the rest are fixed getters.
 */
package com.quaderel.domain.bravano.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import java.io.Serializable

/** A contact person an exhibitor lists on its page. */
data class ExhibitorContactPersonDomainModel(
    override val avatarAttachment: AttachmentDomainModel?,
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    override val position: String?,
    override val company: String?,
    override val email: String?,
    override val phoneNumber: String?,
    override val facebookProfile: String?,
    override val linkedInProfile: String?,
    override val tags: List<*>?
) : IPerson, Serializable {
    /**
     * Country, biography, three social profiles and the filter tags have no backing field, so they
     * are always null, even after copy or deserialization.
     */
    override val country: String? get() = null
    override val biography: String? get() = null
    override val twitterProfile: String? get() = null
    override val youtubeProfile: String? get() = null
    override val instagramProfile: String? get() = null
    override val pelraVanFilterTags: List<*>? get() = null

    /**
     * A contact person is never shown as VIP.
     */
    override fun isVip(): Boolean = false
}
