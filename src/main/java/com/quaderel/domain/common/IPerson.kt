/*
 * Shared contract for profile data, so one set of screens can read any implementer.
 */
package com.quaderel.domain.common

import com.quaderel.domain.attachment.AttachmentDomainModel

/** Someone the app shows a profile of (attendee, speaker, contact person). */
interface IPerson : java.io.Serializable {
    /**
     * Only id, first name and last name are non-null; every other field, both tag lists included,
     * may be missing.
     */
    val id: String
    val firstName: String
    val lastName: String
    val email: String?
    val avatarAttachment: AttachmentDomainModel?
    val position: String?
    val company: String?
    val tags: List<*>?
    val country: String?
    val biography: String?
    val phoneNumber: String?
    val facebookProfile: String?
    val twitterProfile: String?
    val linkedInProfile: String?
    val youtubeProfile: String?
    val instagramProfile: String?
    val pelraVanFilterTags: List<*>?

    fun isVip(): Boolean
}
