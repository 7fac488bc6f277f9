/*
 * Gson request body that wraps the consent list under a "consents" key.
 */
package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

data class SubmitConsentsRequestBody (
    @SerializedName("consents") val consents : List<ConsentRequestModel>
)
