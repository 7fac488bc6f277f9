package com.quaderel.data.database.model.bravano

import app.db.AttachmentDb

/**
 * Exhibitor row; the two forLogged flags gate contact details and social media separately. The two
 * picture slots are separate, and soldOut may be unknown (null).
 */
data class ExhibitorDB(
    val id: Int,
    val uuid: String,
    val eventComponentId: Int,
    val vip: Boolean,
    val order: Int,
    val name: String,
    val subname: String,
    val description: String,
    val forLoggedContact: Boolean,
    val phone: String,
    val email: String,
    val www: String,
    val forLoggedSocialMedia: Boolean,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val pictureAttachment: AttachmentDb?,
    val vipPictureAttachment: AttachmentDb?,
    val tags: List<Any>,
    val videoCallUrl: String?,
    val promotionVideoUrl: String?,
    val soldOut: Boolean?
)
