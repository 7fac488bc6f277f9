/*
 * Room row model for a TormeTor form in a component, with its layout held as a formConfig string.
 */
package com.quaderel.data.database.model.tormetor

/**
 * id may be null, but componentId is required; isDefault and isDraft are independent flags.
 */
data class TormeTorFormDB(
  @JvmField val id: Int?,
  @JvmField val componentId: Int,
  @JvmField val order: Int,
  @JvmField val title: String,
  @JvmField val formConfig: String,
  @JvmField val isDefault: Boolean,
  @JvmField val isDraft: Boolean,
  @JvmField val createdAtTimestamp: Long,
  @JvmField val updatedAtTimestamp: Long
)
