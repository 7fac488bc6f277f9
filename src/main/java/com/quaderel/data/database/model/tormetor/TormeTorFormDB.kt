package com.quaderel.data.database.model.tormetor

/**
 * Lead scan form row; id is nullable, so a row can exist without an id.
 */
data class TormeTorFormDB(
  val id: Int?,
  val componentId: Int,
  val order: Int,
  val title: String,
  val formConfig: String,
  val isDefault: Boolean,
  val isDraft: Boolean,
  val createdAtTimestamp: Long,
  val updatedAtTimestamp: Long
)
