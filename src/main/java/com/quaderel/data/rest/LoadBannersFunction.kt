/*
 * Converts banner responses into BannerDB rows, one per response in input order. It maps the
 * placement string onto a placement object and converts the image through RestModelMapper, and a
 * missing title becomes an empty string.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.banner.BannerResponse
import banners.BannerPlacementAgenda
import banners.BannerPlacementEvents
import banners.BannerPlacementHome

internal class LoadBannersFunction :
    Function1<@kotlin.ParameterName(name = "response") List<BannerResponse>, List<BannerDB>> {
    override fun invoke(response: List<BannerResponse>): List<BannerDB> {
        return response.map {
            // Placement strings map as follows: bottom to home, top to events and popup to agenda.
            // Any other value throws IllegalStateException via error(), which fails the mapping of
            // the entire list.
            BannerDB(
                id = it.id,
                componentId = it.componentId,
                eventId = it.eventId,
                targetComponentId = it.targetComponentId,
                order = it.order,
                title = it.title ?: "",
                placement = when (it.placement) {
                    "bottom" -> BannerPlacementHome.INSTANCE
                    "top" -> BannerPlacementEvents.INSTANCE
                    "popup" -> BannerPlacementAgenda.INSTANCE
                    else -> error("Unknown Banner placement type.")
                },
                redirectUrl = it.redirectUrl,
                image = with(RestModelMapper) { it.image.toAttachmentDb() }
            )
        }
    }
}
