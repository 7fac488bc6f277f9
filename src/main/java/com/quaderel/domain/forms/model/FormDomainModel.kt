package com.quaderel.domain.forms.model

import java.io.Serializable

/** A form of a forms component; json is its configuration (see CustomFormConfigModel). */
data class FormDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val completed: Boolean,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val json: String
) : Serializable
