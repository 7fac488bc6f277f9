/*
 * Maps the JSON status flag of a delete reply onto isSuccess.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class DeleteNotificationResponse(
    @SerializedName("status")
    val isSuccess: Boolean
)
