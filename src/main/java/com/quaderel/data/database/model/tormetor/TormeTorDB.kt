/*
 * Room row model for one TormeTor contact in a component: identity token, required name and email,
 * optional profile and social links, and a note, rating and timestamps.
 */
package com.quaderel.data.database.model.tormetor

data class TormeTorDB(
  @JvmField val id: Int,
  @JvmField val componentId: Int,
  @JvmField val userIdentityToken: String,
  @JvmField val email: String,
  @JvmField val firstName: String,
  @JvmField val lastName: String,
  @JvmField val position: String?,
  @JvmField val company: String?,
  @JvmField val country: String?,
  @JvmField val biography: String?,
  @JvmField val phoneNumber: String?,
  @JvmField val whatIOffer: String?,
  @JvmField val whatINeed: String?,
  @JvmField val facebookUrl: String?,
  @JvmField val twitterUrl: String?,
  @JvmField val linkedInUrl: String?,
  @JvmField val youtubeUrl: String?,
  @JvmField val instagramUrl: String?,
  @JvmField val createdAtTimestamp: Long,
  @JvmField val updatedAtTimestamp: Long,
  @JvmField val note: String,
  @JvmField val rating: Int,
  @JvmField val responses: Map<String, @JvmSuppressWildcards Any?>
)
