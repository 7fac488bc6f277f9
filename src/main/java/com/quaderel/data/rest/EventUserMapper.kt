/*
 * Converts an EventUserResponse into an EventUserDomainModel that wraps a UserDomainModel, the
 * friend flag and the user's components. Profile fields are copied from the nested user, while
 * attachments, profile tags, filter tags and components are converted through RestModelMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.user.EventUserResponse
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.model.EventUserDomainModel

/**
 * vip is always false here, since the response does not carry it.
 */
internal class EventUserMapper : (EventUserResponse) -> EventUserDomainModel {

    /**
     * Every user field is read from eventUserResponse.user; only components come from the top
     * level of the response.
     */
    override fun invoke(eventUserResponse: EventUserResponse): EventUserDomainModel {
        // avatarAttachment goes through toNullableAttachmentDomainModel, so it may be null. A null
        // pelraVanFilterTags list becomes empty through orEmpty, so the domain model always gets a
        // list, and each tag is mapped in order. The social profile fields come from the matching
        // Url fields, for example facebookUrl into facebookProfile.
        return EventUserDomainModel(
            user = UserDomainModel(
                id = eventUserResponse.user.id,
                firstName = eventUserResponse.user.firstName,
                lastName = eventUserResponse.user.lastName,
                email = eventUserResponse.user.email,
                qrCode = eventUserResponse.user.qrCode,
                vip = false,
                showContactDetails = eventUserResponse.user.showContactDetails,
                avatarAttachment = with(RestModelMapper) { eventUserResponse.user.picture.toNullableAttachmentDomainModel() },
                position = eventUserResponse.user.position,
                company = eventUserResponse.user.company,
                tags = RestModelMapper.toProfileTagDomainModels(eventUserResponse.user.tags),
                country = eventUserResponse.user.country,
                biography = eventUserResponse.user.biography,
                phoneNumber = eventUserResponse.user.phoneNumber,
                whatIOffer = eventUserResponse.user.whatIOffer,
                whatINeed = eventUserResponse.user.whatINeed,
                facebookProfile = eventUserResponse.user.facebookUrl,
                linkedInProfile = eventUserResponse.user.linkedInUrl,
                twitterProfile = eventUserResponse.user.twitterUrl,
                instagramProfile = eventUserResponse.user.instagramUrl,
                youtubeProfile = eventUserResponse.user.youtubeUrl,
                externalUuid = eventUserResponse.user.externalUuid,
                pelraVanFilterTags = eventUserResponse.user.pelraVanFilterTags?.map { tag ->
                    RestModelMapper.toPelraVanFilterTagDomainModel(tag)
                }.orEmpty()
            ),
            friend = eventUserResponse.user.isFriend,
            components = RestModelMapper.toComponentDomainModels(eventUserResponse.components)
        )
    }
}
