package com.quaderel.data.database.model.speaker

/**
 * Equality of tags depends on the equals of whatever element types the list holds.
 */
data class SpeakerDetailsDB(
    val speakerId: String,
    val description: String?,
    val country: String?,
    val showPublicData: Boolean,
    val phone: String?,
    val email: String?,
    val biography: String?,
    val phoneNumber: String?,
    val facebookProfile: String?,
    val linkedInProfile: String?,
    val twitterProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val tags: List<Any>
)
