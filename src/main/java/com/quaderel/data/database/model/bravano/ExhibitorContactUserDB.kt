/*
 * Immutable user profile linked to an exhibitor, keyed by a String id rather than the Int ids of
 * the other exhibitor models.
 */
package com.quaderel.data.database.model.bravano

import app.db.AttachmentDb

/**
 * Every field except id, exhibitorId, firstName, lastName, showContactDetails and tags is
 * nullable. Tags hold UserTagDB values from the user model package, whereas ExhibitorDB holds
 * TagDb.
 */
data class ExhibitorContactUserDB(
    @JvmField val id: String,
    @JvmField val exhibitorId: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val company: String?,
    @JvmField val position: String?,
    @JvmField val biography: String?,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val country: String?,
    @JvmField val whatIOffer: String?,
    @JvmField val whatINeed: String?,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val linkedInProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val showContactDetails: Boolean,
    @JvmField val pictureAttachment: AttachmentDb?,
    @JvmField val tags: List<com.quaderel.data.database.model.user.UserTagDB>,
)
