/*
 * Describes one notification read from JSON, with its type, subtype, optional target and optional
 * event display data.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

/**
 * readAt, targetType, targetId and eventDisplayData are the only nullable fields, so callers must
 * handle a missing target or event; timestamps are kept as raw strings and are not parsed here.
 */
data class NotificationResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("read_at")
    val readAt: String?,
    @SerializedName("notify_type")
    val notifyType: String,
    @SerializedName("notify_subtype")
    val notifySubtype: String,
    @SerializedName("target_type")
    val targetType: String?,
    @SerializedName("target_id")
    val targetId: Int?,
    @SerializedName("dl")
    val dl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("event")
    val eventDisplayData: EventDisplayDataResponse?
)
