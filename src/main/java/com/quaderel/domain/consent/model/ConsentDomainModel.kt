package com.quaderel.domain.consent.model

import java.io.Serializable

/**
 * A consent the user is asked for (system-wide or for an event): type and eventType are the
 * server's kinds, displayType how it is shown ("text" or "checkbox"), versionNumber the version
 * an acceptance refers to.
 */
data class ConsentDomainModel(
    @JvmField val id: Int,
    @JvmField val type: String,
    @JvmField val eventType: String?,
    @JvmField val required: Boolean,
    @JvmField val versionNumber: Int,
    @JvmField val changelog: String?,
    @JvmField val displayType: String,
    @JvmField val displayConfig: ConsentConfigDomainModel
) : Serializable
