package com.quaderel.domain.consent.model

import java.io.Serializable

/** The longer text of a consent, shown behind a button. */
data class ConsentConfigExpandableDomainModel(
    @JvmField val text: String,
    @JvmField val buttonText: String,
    @JvmField val placeholders: Map<String, String>
) : Serializable
