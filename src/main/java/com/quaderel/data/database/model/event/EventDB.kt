/*
 * Immutable flat record of a single stored event, bundling schedule, location, access rules,
 * branding colours and social links, with no behaviour beyond what a data class generates.
 */
package com.quaderel.data.database.model.event

import app.db.AttachmentDb

/**
 * Logo, banner, mobileSideMenu, website and the social profiles are nullable and may be absent,
 * while every colour is a non-null String. Start and end are Long timestamps held next to a
 * separate formattedDate string, and nothing in this class keeps the two in step when copy()
 * changes one.
 */
data class EventDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val placeAddress: String,
    @JvmField val accessModeType: String,
    @JvmField val accessCodeRequired: Boolean,
    @JvmField val startDateTimestamp: Long,
    @JvmField val endDateTimestamp: Long,
    @JvmField val updatedAt: String,
    @JvmField val formattedDate: String,
    @JvmField val entranceWithTicket: Boolean,
    @JvmField val hasUserTags: Boolean,
    @JvmField val logo: AttachmentDb?,
    @JvmField val banner: AttachmentDb?,
    @JvmField val mobileSideMenu: AttachmentDb?,
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val qrCode: String,
    @JvmField val timezone: String,
    @JvmField val website: String?,
    @JvmField val highlighted: Boolean,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val linkedInProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val mainColor: String,
    @JvmField val mainTextColor: String,
    @JvmField val menuItemTextColor: String,
    @JvmField val selectedMenuItemTextColor: String,
    @JvmField val selectedMenuItemBackgroundColor: String,
    @JvmField val sideMenuBackgroundColor: String
)
