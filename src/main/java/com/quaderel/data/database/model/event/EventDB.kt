package com.quaderel.data.database.model.event

import app.db.AttachmentDb

/**
 * Stored event row. Start and end are Long timestamps while formattedDate and updatedAt are
 * separate strings, so changing one does not update the others. Logo, banner, mobileSideMenu and
 * the social profiles may be null; the color fields are plain strings with no format check here.
 */
data class EventDB(
    val id: Int,
    val title: String,
    val description: String,
    val placeAddress: String,
    val accessModeType: String,
    val accessCodeRequired: Boolean,
    val startDateTimestamp: Long,
    val endDateTimestamp: Long,
    val updatedAt: String,
    val formattedDate: String,
    val entranceWithTicket: Boolean,
    val hasUserTags: Boolean,
    val logo: AttachmentDb?,
    val banner: AttachmentDb?,
    val mobileSideMenu: AttachmentDb?,
    val lat: Double,
    val lon: Double,
    val qrCode: String,
    val timezone: String,
    val website: String?,
    val highlighted: Boolean,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val linkedInProfile: String?,
    val instagramProfile: String?,
    val youtubeProfile: String?,
    val mainColor: String,
    val mainTextColor: String,
    val menuItemTextColor: String,
    val selectedMenuItemTextColor: String,
    val selectedMenuItemBackgroundColor: String,
    val sideMenuBackgroundColor: String
)
