/*
 * Flattens a list of venue categories into two lists, one row per category and one per venue,
 * which are returned together as VenuesCategoriesWithVenuesDB. Categories and venues are appended
 * in input order. Each venue takes its category id from its own venueCategoryId field rather than
 * from the enclosing category.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.data.database.model.venues.VenuesCategoryDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse
import venues.model.VenuesCategoriesWithVenuesDB
import app.event.model.ComponentIconDb

internal class GetVenuesFunction :
    Function1<@kotlin.ParameterName(name = "categories") List<VenuesCategoryResponse>, VenuesCategoriesWithVenuesDB> {
    @Suppress("NestedBlockDepth")
    override fun invoke(categories: List<VenuesCategoryResponse>): VenuesCategoriesWithVenuesDB {
        val appCategories = mutableListOf<VenuesCategoryDB>()
        val appVenues = mutableListOf<VenueDB>()
        for (category in categories) {
            with(category) {
                appCategories.add(
                    VenuesCategoryDB(
                        id = id,
                        componentId = componentId,
                        name = name,
                        order = order
                    )
                )

                appVenues.addAll(
                    venues.map {
                        // Missing pin, icon and icon background colors fall back to fixed hex
                        // strings. A missing icon yields uuid 1 with an empty url, so none of
                        // these fields is null.
                        VenueDB(
                            id = it.id,
                            venuesCategoryId = it.venueCategoryId,
                            name = it.name,
                            websiteUrl = it.websiteUrl,
                            address = it.address,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            description = it.description,
                            headerImage = with(RestModelMapper) { it.headerImage.toAttachmentDb() },
                            pinHex = it.pinHex ?: "#ef0309",
                            iconHex = it.iconHex ?: "#ef0309",
                            icon = ComponentIconDb(it.icon?.uuid ?: 1, it.icon?.url ?: ""),
                            iconBackgroundHex = it.iconBackgroundHex ?: "#ffffff",
                            deepLink = it.deepLink
                        )
                    }.toList()
                )
            }
        }

        // Both lists are copied into new ArrayLists, and an empty input yields two empty lists.
        return VenuesCategoriesWithVenuesDB(ArrayList(appCategories), ArrayList(appVenues))
    }
}
