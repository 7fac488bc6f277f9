/*
 * Gson models for consents: a body item that records the user's answer to one consent schema
 * version, and a consent read from the server with its display settings. Display text comes with
 * pairs of placeholder label and value, both in the main part and in the optional expandable part.
 */
package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/** One accepted (or refused) consent, by schema id and the version of its text. */
data class ConsentRequestModel(
    @SerializedName("consent_schema_id") val consentSchemaId: Int,
    @SerializedName("version_number") val versionNumber: Int,
    @SerializedName("accepted") val accepted: Boolean
)

/**
 * eventConsentType and changelog may be null, but displayConfig may not.
 */
data class ConsentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("consent_type") val consentType: String,
    @SerializedName("event_consent_type") val eventConsentType: String?,
    @SerializedName("required") val required: Boolean,
    @SerializedName("version_number") val versionNumber: Int,
    @SerializedName("changelog") val changelog: String?,
    @SerializedName("display_type") val displayType: String,
    @SerializedName("display_config") val displayConfig: ConsentConfigResponse
)

data class ConsentConfigResponse(
    @SerializedName("text") val text: String,
    @SerializedName("placeholders") val placeholders: List<ConsentConfigPlaceholderResponse>,
    @SerializedName("expandable") val consentConfigExpandable: ConsentConfigExpandableResponse?
)

/**
 * Holds its own placeholder list, separate from the one in the parent config.
 */
data class ConsentConfigExpandableResponse(
    @SerializedName("text") val text: String,
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("placeholders") val placeholders: List<ConsentConfigPlaceholderResponse>
)

data class ConsentConfigPlaceholderResponse(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String
)
