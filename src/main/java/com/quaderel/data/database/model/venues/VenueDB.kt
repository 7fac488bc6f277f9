package com.quaderel.data.database.model.venues

import app.db.AttachmentDb
import app.event.model.ComponentIconDb

/**
 * Coordinates are kept as strings, so any numeric use must parse them first; headerImage and
 * deepLink may be null.
 */
internal data class VenueDB(
    val id: Int,
    val venuesCategoryId: Int,
    val name: String,
    val websiteUrl: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val description: String,
    val headerImage: AttachmentDb?,
    val pinHex: String,
    val iconHex: String,
    val icon: ComponentIconDb,
    val iconBackgroundHex: String,
    val deepLink: String?
)
