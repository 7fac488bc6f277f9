package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * One event as the app shows and stores it. Dates are UTC timestamps in milliseconds
 * (startDateUTC, dateUTC = the end); formattedDate is the range already written for display.
 */
data class EventDomainModel(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val startDateUTC: Long,
    @JvmField val dateUTC: Long,
    @JvmField val formattedDate: String,
    @JvmField val updatedAt: String,
    @JvmField val placeAddress: String,
    @JvmField val entranceWithTicket: Boolean,
    @JvmField val userTagsOn: Boolean,
    @JvmField val logoAttachment: AttachmentDomainModel?,
    @JvmField val bannerAttachment: AttachmentDomainModel?,
    @JvmField val mobileSideMenuAttachment: AttachmentDomainModel?,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val accessModeType: String,
    @JvmField val accessCodeOn: Boolean,
    @JvmField val qrCode: String,
    @JvmField val timezone: String,
    @JvmField val websiteUrl: String?,
    @JvmField val highlighted: Boolean,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val linkedInProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val colors: EventColorsDomainModel
) : Serializable
