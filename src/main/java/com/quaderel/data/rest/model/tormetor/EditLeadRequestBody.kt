/*
 * Gson maps this request body's lead email, phone number and string-keyed answers to snake_case
 * JSON keys.
 */
package com.quaderel.data.rest.model.tormetor

import com.google.gson.annotations.SerializedName

data class EditLeadRequestBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("responses")
    val responses: Map<String,String>
)
