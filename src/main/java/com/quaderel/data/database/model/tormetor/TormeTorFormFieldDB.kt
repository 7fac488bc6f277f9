/*
 * Room row model for one field of a TormeTor form, linked by tormeTorFormId.
 */
package com.quaderel.data.database.model.tormetor

import com.quaderel.domain.forms.model.TormeTorFormFieldType

/**
 * fieldId is a string key, separate from the nullable numeric id.
 */
data class TormeTorFormFieldDB(
  @JvmField val id: Int?,
  @JvmField val fieldId: String,
  @JvmField val tormeTorFormId: Int,
  @JvmField val order: Int,
  @JvmField val label: String,
  @JvmField val type: TormeTorFormFieldType
)
