/*
 * One page of notifications, paired with its paging metadata from LastIdMetaResponse.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("notifications")
    val notifications: List<NotificationResponse>,
    @SerializedName("meta")
    val meta: LastIdMetaResponse
)
