package com.quaderel.domain.forms.model

import com.google.gson.annotations.SerializedName

/**
 * A form's JSON configuration: its fields, and per language ("en" ...) the texts keyed
 * "<fieldId>_label", "<fieldId>_links" ...
 */
data class CustomFormConfigModel(
    @SerializedName("fields") val fields: List<CustomFormFieldModel>?,
    @SerializedName("locales") val locales: Map<String, Any>?
)
