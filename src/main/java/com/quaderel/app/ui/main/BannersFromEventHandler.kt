/*
 * Ignores the incoming Boolean and loads the banners for the wrapped event through the view
 * model's use case, keyed by the event's id, as a Single list of banners.
 */
package com.quaderel.app.ui.main

import banners.BannerDomainModel
import bannerbodies.GetBannersFromEventDomainBody as BannersFromEventRequest
import app.event.domain.EventWithComponentsDomainModel
import io.reactivex.Single

class BannersFromEventHandler(
    private val viewModel: MainViewModel,
    private val eventWithComponents: EventWithComponentsDomainModel
) : ((Boolean) -> Single<List<BannerDomainModel>>) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(success: Boolean) = viewModel._getBannersFromEventUseCase
        .loadBanners(BannersFromEventRequest(eventWithComponents.event.id)) as Single<List<BannerDomainModel>>

}
