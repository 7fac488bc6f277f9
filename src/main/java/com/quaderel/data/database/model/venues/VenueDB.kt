/*
 * Holds one venue's stored data as immutable values; coordinates and colours are kept as strings,
 * while the header image and deep link may be null.
 */
package com.quaderel.data.database.model.venues

import app.db.AttachmentDb
import app.event.model.ComponentIconDb

internal data class VenueDB(
    @JvmField val id: Int,
    @JvmField val venuesCategoryId: Int,
    @JvmField val name: String,
    @JvmField val websiteUrl: String,
    @JvmField val address: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val description: String,
    @JvmField val headerImage: AttachmentDb?,
    @JvmField val pinHex: String,
    @JvmField val iconHex: String,
    @JvmField val icon: ComponentIconDb,
    @JvmField val iconBackgroundHex: String,
    @JvmField val deepLink: String?
)
