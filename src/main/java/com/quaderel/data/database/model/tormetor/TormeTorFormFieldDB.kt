package com.quaderel.data.database.model.tormetor

import com.quaderel.domain.forms.model.TormeTorFormFieldType

/**
 * Form field row; fieldId is a string key separate from the nullable numeric id.
 */
data class TormeTorFormFieldDB(
  val id: Int?,
  val fieldId: String,
  val tormeTorFormId: Int,
  val order: Int,
  val label: String,
  val type: TormeTorFormFieldType
)
