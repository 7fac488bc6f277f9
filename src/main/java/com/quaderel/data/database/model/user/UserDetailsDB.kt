/*
 * Immutable profile and contact details for one user, where userId and email are required and
 * every other text field may be null.
 */
package com.quaderel.data.database.model.user

data class UserDetailsDB(
    @JvmField val userId: String,
    @JvmField val email: String,
    @JvmField val country: String?,
    @JvmField val biography: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val whatIOffer: String?,
    @JvmField val whatINeed: String?,
    @JvmField val facebookUrl: String?,
    @JvmField val twitterUrl: String?,
    @JvmField val linkedInUrl: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val showContactDetails: Boolean,
    @JvmField val externalUuid: String?
)
