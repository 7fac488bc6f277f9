package com.quaderel.domain.forms.model

import com.google.gson.annotations.SerializedName

/** One field as a form's JSON configuration lists it; labels and links live in the locales. */
data class CustomFormFieldModel(
    @SerializedName("id") val id: String,
    @SerializedName("order") val order: Int,
    @SerializedName("type") val type: String,
    @SerializedName("required") val required: Boolean = false,
    @SerializedName("expandable") val isExpandable: Boolean? = null
)
