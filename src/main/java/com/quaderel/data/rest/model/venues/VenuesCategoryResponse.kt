/*
 * Gson maps venue JSON onto these classes, and each category carries its venues as a nested list.
 */
package com.quaderel.data.rest.model.venues

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.component.RestComponentIcon

/** A venue category with its venues. */
data class VenuesCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int,
    @SerializedName("venues") val venues: List<VenueResponse>
)

/**
 * One venue. Latitude and longitude arrive as strings and must be parsed before any arithmetic.
 * The pin, icon and background colours are optional hex strings, and deepLink is read from the
 * short JSON key dl.
 */
data class VenueResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("venue_category_id") val venueCategoryId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("website_url") val websiteUrl: String,
    @SerializedName("address") val address: String,
    @SerializedName("lat") val latitude: String,
    @SerializedName("lon") val longitude: String,
    @SerializedName("description") val description: String,
    @SerializedName("header_image") val headerImage: AttachmentResponse?,
    @SerializedName("pin_hex") val pinHex: String?,
    @SerializedName("icon_hex") val iconHex: String?,
    @SerializedName("icon") val icon: RestComponentIcon?,
    @SerializedName("icon_background_hex") val iconBackgroundHex: String?,
    @SerializedName("dl") val deepLink: String?
)
