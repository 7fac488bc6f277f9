package com.quaderel.data.database.model.bravano

import app.db.AttachmentDb

/**
 * Contact user linked to an exhibitor; id is a String, unlike other ids here. Most profile fields
 * are nullable, and tags stay untyped.
 */
data class ExhibitorContactUserDB(
    val id: String,
    val exhibitorId: Int,
    val firstName: String,
    val lastName: String,
    val company: String?,
    val position: String?,
    val biography: String?,
    val phone: String?,
    val email: String?,
    val country: String?,
    val whatIOffer: String?,
    val whatINeed: String?,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val linkedInProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val showContactDetails: Boolean,
    val pictureAttachment: AttachmentDb?,
    val tags: List<Any>,
)
