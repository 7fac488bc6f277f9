/*
 * Immutable exhibitor record attached to an event component, carrying both an Int id and a String
 * uuid, plus contact and social-media fields, two optional pictures and tags.
 */
package com.quaderel.data.database.model.bravano

import app.db.AttachmentDb
import app.db.TagDb

/**
 * forLoggedContact and forLoggedSocialMedia are plain flags stored beside the fields they name,
 * and nothing here enforces them. soldOut is a nullable Boolean, so it has three states: true,
 * false and null.
 */
data class ExhibitorDB(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val eventComponentId: Int,
    @JvmField val vip: Boolean,
    @JvmField val order: Int,
    @JvmField val name: String,
    @JvmField val subname: String,
    @JvmField val description: String,
    @JvmField val forLoggedContact: Boolean,
    @JvmField val phone: String,
    @JvmField val email: String,
    @JvmField val www: String,
    @JvmField val forLoggedSocialMedia: Boolean,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val googleProfile: String?,
    @JvmField val linkedProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val pictureAttachment: AttachmentDb?,
    @JvmField val vipPictureAttachment: AttachmentDb?,
    @JvmField val tags: List<TagDb>,
    @JvmField val videoCallUrl: String?,
    @JvmField val promotionVideoUrl: String?,
    @JvmField val soldOut: Boolean?
)
