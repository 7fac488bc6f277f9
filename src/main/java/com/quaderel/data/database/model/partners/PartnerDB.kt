package com.quaderel.data.database.model.partners

import app.db.AttachmentDb

/**
 * The forLogged flags gate contact details and social profiles separately, so each group can be
 * shown or withheld on its own.
 */
data class PartnerDB(
    val id: Int,
    val partnersCategoryId: Int,
    val order: Int,
    val name: String,
    val subname: String?,
    val description: String?,
    val forLoggedContact: Boolean,
    val phone: String?,
    val email: String?,
    val www: String?,
    val forLoggedSocialMedia: Boolean,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val pictureAttachment: AttachmentDb?
)
