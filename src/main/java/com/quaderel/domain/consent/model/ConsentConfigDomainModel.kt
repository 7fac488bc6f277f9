package com.quaderel.domain.consent.model

import java.io.Serializable

/** A consent's text; placeholders maps a substring of the text to the link it opens. */
data class ConsentConfigDomainModel(
    @JvmField val text: String,
    @JvmField val placeholders: Map<String, String>,
    @JvmField val consentConfigExpandable: ConsentConfigExpandableDomainModel?
) : Serializable
