package com.quaderel.domain.tormetor.model

import java.io.Serializable

/**
 * A scanned lead: the person's card as read from their badge, and the answers (responses, by
 * form field id) the scanner filled in about them.
 */
data class TormeTorDomainModel(
    @JvmField val id: String,
    @JvmField val email: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val country: String?,
    @JvmField val biography: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val facebookUrl: String?,
    @JvmField val twitterUrl: String?,
    @JvmField val linkedInUrl: String?,
    @JvmField val instagramUrl: String?,
    @JvmField val youtubeUrl: String?,
    @JvmField val componentId: Int,
    @JvmField val whatIOffer: String?,
    @JvmField val whatINeed: String?,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val updatedAtTimestamp: Long,
    @JvmField val responses: Map<String, Any?>
) : Serializable
