/*
 * Maps the JSON read flag of a patch reply onto isSuccess.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class PatchNotificationsResponse(
    @SerializedName("read")
    val isSuccess: Boolean
)
