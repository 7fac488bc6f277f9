package com.quaderel.data.database.model.tormetor

/**
 * Stored lead scan for one component; responses keeps arbitrary answers keyed by string, with
 * nullable values allowed.
 */
data class TormeTorDB(
  val id: Int,
  val componentId: Int,
  val userIdentityToken: String,
  val email: String,
  val firstName: String,
  val lastName: String,
  val position: String?,
  val company: String?,
  val country: String?,
  val biography: String?,
  val phoneNumber: String?,
  val whatIOffer: String?,
  val whatINeed: String?,
  val facebookUrl: String?,
  val twitterUrl: String?,
  val linkedInUrl: String?,
  val youtubeUrl: String?,
  val instagramUrl: String?,
  val createdAtTimestamp: Long,
  val updatedAtTimestamp: Long,
  val note: String,
  val rating: Int,
  val responses: Map<String, @JvmSuppressWildcards Any?>
)
