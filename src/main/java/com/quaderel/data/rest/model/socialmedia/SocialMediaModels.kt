/*
 * Gson maps social media JSON onto these classes. A component has channels, and each page of news
 * items comes with a LastIdMetaResponse meta object.
 */
package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.notification.LastIdMetaResponse

/**
 * One channel of a component. channelType is kept as the raw string.
 */
data class SocialMediaChannelResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("channel_type") val channelType: String,
    @SerializedName("name") val name: String
)

/** One page of social media news. */
data class SocialMediaResponse(
    @SerializedName("news") val news: List<SocialMediaNewsResponse>,
    @SerializedName("meta") val meta: LastIdMetaResponse
)

/**
 * One news post. The title, message, remote URL and image may each be missing, while uuid, type,
 * createdAt and mediumId are declared required.
 */
data class SocialMediaNewsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("type") val type: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("remote_url") val remoteUrl: String?,
    @SerializedName("medium_id") val mediumId: Int,
    @SerializedName("image") val image: AttachmentResponse?
)
