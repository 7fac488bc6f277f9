/*
 * Gson request body for updating a user. Only firstName and lastName are non-null; every other
 * field, including the contact-visibility flag, the attachment id and the tag id list, may be
 * null.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, so renaming a property is safe but changing
 * a SerializedName value changes the key sent. For example, userTagIds is sent as user_tags,
 * linkedProfile as linked_profile and whatIOffer as what_i_offer.
 */
data class UpdateUserBody(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("biography")
    val biography: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("what_i_offer")
    val whatIOffer: String?,
    @SerializedName("what_i_need")
    val whatINeed: String?,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("linked_profile")
    val linkedProfile: String?,
    @SerializedName("instagram_profile")
    val instagramProfile: String?,
    @SerializedName("youtube_profile")
    val youtubeProfile: String?,
    @SerializedName("show_contact_details")
    val showContactDetails: Boolean?,
    @SerializedName("attachment_id")
    val attachmentId: Int?,
    @SerializedName("user_tags")
    val userTagIds: List<Int>?
)
