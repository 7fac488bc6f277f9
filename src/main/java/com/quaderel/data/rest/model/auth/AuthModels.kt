/*
 * Gson bodies for the authentication calls. LoginResponse and TokenResponse carry the same three
 * keys, and the RestAuthApiManager mapping steps copy LoginResponse into AuthorizedCredentials or
 * RegisterDomainModel.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.consent.ConsentRequestModel

/** Access token, refresh token and the access token's expiry date, as the login calls return them. */
data class LoginResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expiration_date") val expirationDate: String
)

/** The answer of the token endpoint. */
data class TokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expiration_date") val expirationDate: String
)

data class RefreshTokenRequestBody(
    @SerializedName("refresh_token") val refreshToken: String
)

/**
 * The Kotlin names password and passwordConfirmation map to the new_password keys, while
 * currentPassword holds the old password.
 */
data class ChangePasswordRequestBody(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val password: String,
    @SerializedName("new_password_confirmation") val passwordConfirmation: String
)

/** Sent with a registration made from inside an event. */
data class AdditionalParams(
    @SerializedName("event_id") val eventId: Int
)

/**
 * additionalParams is null for a registration made outside an event, and with Gson's default
 * settings a null field is left out of the JSON.
 */
data class RegisterRequestBody(
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("additional_params") val additionalParams: AdditionalParams?,
    @SerializedName("consents") val consents: List<ConsentRequestModel>
)

/**
 * success is nullable, so a body without that key reads as null rather than false.
 */
data class IsSuccessResponse(
    @SerializedName("success") val success: Boolean?
)
