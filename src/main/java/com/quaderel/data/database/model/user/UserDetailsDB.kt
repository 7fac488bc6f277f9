package com.quaderel.data.database.model.user

/**
 * Details live apart from UserDB and join on userId; only email and showContactDetails are
 * non-null.
 */
data class UserDetailsDB(
    val userId: String,
    val email: String,
    val country: String?,
    val biography: String?,
    val phoneNumber: String?,
    val whatIOffer: String?,
    val whatINeed: String?,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val linkedInUrl: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val showContactDetails: Boolean,
    val externalUuid: String?
)
