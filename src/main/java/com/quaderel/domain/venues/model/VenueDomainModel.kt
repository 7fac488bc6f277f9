/*
 * Holds one venue as a Serializable value: identity, category, text, coordinates and icon styling,
 * plus a mutable distance that is set after construction. Equality, hashing and the string form
 * cover every constructor field and the distance, so two venues match only when all of these
 * agree, the distance included.
 */
package com.quaderel.domain.venues.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel

import java.io.Serializable

class VenueDomainModel(
    val venueId: Int,
    val venuesCategoryId: Int,
    val name: String,
    val websiteUrl: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val description: String,
    val headerImage: AttachmentDomainModel?,
    val category: VenuesCategoryDomainModel,
    val pinHex: String,
    val iconHex: String,
    val icon: ComponentIconDomainModel,
    val iconBackgroundHex: String,
    val deepLink: String?
) : Serializable {

    /**
     * Stays null until a caller fills it in. Because equals and hashCode include it, changing it
     * while the venue is in a HashSet or is a HashMap key makes later lookups miss it.
     */
    var distanceInKilometers: Double? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VenueDomainModel) return false

        if (venueId != other.venueId) return false
        if (venuesCategoryId != other.venuesCategoryId) return false
        if (name != other.name) return false
        if (websiteUrl != other.websiteUrl) return false
        if (address != other.address) return false
        // Using compareTo instead of == on the doubles treats two NaN values as equal and treats
        // 0.0 and -0.0 as different, which matches what Double.hashCode produces below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (description != other.description) return false
        if (headerImage != other.headerImage) return false
        if (category != other.category) return false
        // Two copies of the same venue differ here when only one has its distance set, for example
        // null against 2.5.
        if (distanceInKilometers != other.distanceInKilometers) return false
        if (pinHex != other.pinHex) return false
        if (iconHex != other.iconHex) return false
        if (icon != other.icon) return false
        if (iconBackgroundHex != other.iconBackgroundHex) return false
        if (deepLink != other.deepLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from venueId and folds in each later field with multiplier 31, in the order
        // equals checks them; a null field contributes 0.
        var result = venueId
        result = 31 * result + venuesCategoryId
        result = 31 * result + name.hashCode()
        result = 31 * result + websiteUrl.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (headerImage?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + (distanceInKilometers?.hashCode() ?: 0)
        result = 31 * result + pinHex.hashCode()
        result = 31 * result + iconHex.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + iconBackgroundHex.hashCode()
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels venueId as id in the output.
     */
    override fun toString(): String =
        "VenueDomainModel(" +
                "id=$venueId, " +
                "venuesCategoryId=$venuesCategoryId, " +
                "name=$name, " +
                "websiteUrl=$websiteUrl, " +
                "address=$address, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "description=$description, " +
                "headerImage=$headerImage, " +
                "category=$category, " +
                "distanceInKilometers=$distanceInKilometers, " +
                "pinHex=$pinHex, " +
                "iconHex=$iconHex, " +
                "icon=$icon, " +
                "iconBackgroundHex=$iconBackgroundHex, " +
                "deepLink=$deepLink" +
                ")"
}
