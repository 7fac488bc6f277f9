/*
 * Holds one partner row, placed in a category by partnersCategoryId and ranked by order, with
 * optional contact details, social profiles and a picture.
 */
package com.quaderel.data.database.model.partners

import app.db.AttachmentDb

/**
 * forLoggedContact and forLoggedSocialMedia are plain stored flags for the contact and
 * social-profile groups; this class does not act on them.
 */
data class PartnerDB(
    @JvmField val id: Int,
    @JvmField val partnersCategoryId: Int,
    @JvmField val order: Int,
    @JvmField val name: String,
    @JvmField val subname: String?,
    @JvmField val description: String?,
    @JvmField val forLoggedContact: Boolean,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val www: String?,
    @JvmField val forLoggedSocialMedia: Boolean,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val googleProfile: String?,
    @JvmField val linkedProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val pictureAttachment: AttachmentDb?
)
