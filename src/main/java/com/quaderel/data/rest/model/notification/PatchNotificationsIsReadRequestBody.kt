/*
 * Request body sending notification ids as a JSON array under ids.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class PatchNotificationsIsReadRequestBody(
    @SerializedName("ids")
    val notificationIds: List<Int>
)
