/*
 * Yields an event's banners only when its components include one named BannerComponent, and
 * otherwise yields an empty list at once. When such a component exists, its banner group is loaded
 * first. The next step, BannersFromEventHandler, then fetches the event's banners, so the two
 * requests run one after the other.
 */
package com.quaderel.app.ui.main

import banners.BannerDomainModel
import bannerbodies.LoadBannersDomainBody
import app.event.domain.EventWithComponentsDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single

class LoadBannersIfPresentHandler(
    private val viewModel: MainViewModel,
    private val eventWithComponents: EventWithComponentsDomainModel
) : ((Boolean) -> Single<List<BannerDomainModel>>) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(success: Boolean): Single<List<BannerDomainModel>> {
        // Entries that are not ComponentDomainModel are skipped, and the first match wins if
        // several components share the name.
        val bannerComponent = eventWithComponents.components.filterIsInstance<ComponentDomainModel>().firstOrNull {
            it.componentName == "BannerComponent"
        }

        return if (bannerComponent == null) {
            // With no banner component, the chain still completes, emitting an empty list instead
            // of an error.
            Single.just(listOf())
        } else {
            (viewModel._loadBannersUseCase
                .loadBannerGroup(
                    LoadBannersDomainBody(
                        bannerComponent.eventId,
                        bannerComponent.id
                    )
                ) as Single<Boolean>)
                .flatMap(BannersFromEventHandler(viewModel, eventWithComponents))
        }
    }

}
