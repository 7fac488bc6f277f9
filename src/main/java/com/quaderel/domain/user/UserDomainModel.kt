/*
 * Carries one user's profile as an immutable, serializable value that satisfies IPerson. The
 * generated equals compares every field, while isSameIdentity checks only the id, names, position,
 * company, avatar and filter tags. Two copies that differ only in email or checkedIn therefore
 * match there but are not equal.
 */
package com.quaderel.domain.user

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import java.io.Serializable

/**
 * Parameters without defaults must always be passed: id, names, qrCode, vip, avatarAttachment,
 * externalUuid and pelraVanFilterTags. The last three still accept null. Every other field
 * defaults to null, except checkedIn, which defaults to false.
 */
data class UserDomainModel(
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    override val email: String? = null,
    val qrCode: String,
    val checkedIn: Boolean = false,
    val vip: Boolean,
    val showContactDetails: Boolean? = null,
    override val avatarAttachment: AttachmentDomainModel?,
    override val position: String? = null,
    override val company: String? = null,
    override val tags: List<*>? = null,
    override val country: String? = null,
    override val biography: String? = null,
    override val phoneNumber: String? = null,
    val whatIOffer: String? = null,
    val whatINeed: String? = null,
    override val facebookProfile: String? = null,
    override val twitterProfile: String? = null,
    override val linkedInProfile: String? = null,
    override val youtubeProfile: String? = null,
    override val instagramProfile: String? = null,
    val externalUuid: String?,
    val userGroupTags: List<UserGroupTagDomainModel>? = null,
    val ticketName: String? = null,
    override val pelraVanFilterTags: List<PelraVanFilterTagDomainModel>?
) : IPerson,
    Serializable {

    /**
     * Answers the IPerson VIP query straight from the vip constructor flag, with no other field
     * involved.
     */
    override fun isVip(): Boolean = vip

    /**
     * Returns true if [user] has the same id, name, position, company, avatar attachment
     * and business matching filter tags as this one.
     */
    fun isSameIdentity(user: UserDomainModel) =
        id == user.id &&
                firstName == user.firstName &&
                lastName == user.lastName &&
                position == user.position &&
                company == user.company &&
                avatarAttachment == user.avatarAttachment &&
                pelraVanFilterTags == user.pelraVanFilterTags

}
