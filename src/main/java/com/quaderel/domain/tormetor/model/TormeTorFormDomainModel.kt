package com.quaderel.domain.tormetor.model

import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import java.io.Serializable

/** A lead-scan form: the questions a scanner answers about each lead. */
data class TormeTorFormDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val isDefault: Boolean,
    @JvmField val isDraft: Boolean,
    @JvmField val formConfig: String,
    @JvmField val fields: List<CustomFormFieldDomainModel>
) : Serializable
