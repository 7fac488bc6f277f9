/*
 * Immutable row of extra speaker details, keyed by the same String speakerId type that SpeakerDB
 * uses. Every text field may be null. The tags list itself is never null, but it may be empty.
 */
package com.quaderel.data.database.model.speaker

data class SpeakerDetailsDB(
    @JvmField val speakerId: String,
    @JvmField val description: String?,
    @JvmField val country: String?,
    @JvmField val showPublicData: Boolean,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val biography: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val facebookProfile: String?,
    @JvmField val linkedInProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val tags: List<app.db.TagDb>
)
