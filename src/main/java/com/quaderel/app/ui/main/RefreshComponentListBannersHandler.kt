/*
 * Reloads the banner group of an event's BannerComponent and emits the load result as a Boolean.
 * An event without that component emits true at once, so the chain goes on as if the refresh had
 * succeeded. Unlike LoadBannersIfPresentHandler, this class does not fetch the banners afterwards.
 */
package com.quaderel.app.ui.main

import bannerbodies.LoadBannersDomainBody
import app.event.domain.EventWithComponentsDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single

class RefreshComponentListBannersHandler(
    private val viewModel: MainViewModel,
    private val eventWithComponents: EventWithComponentsDomainModel
) : ((Boolean) -> Single<Boolean>) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(success: Boolean): Single<Boolean> {
        // Only ComponentDomainModel entries are searched, and the first one with the matching name
        // is used.
        val bannerComponent = eventWithComponents.components.filterIsInstance<ComponentDomainModel>().firstOrNull {
            it.componentName == "BannerComponent"
        }

        return if (bannerComponent == null) {
            Single.just(true)
        } else {
            viewModel._loadBannersUseCase
                .loadBannerGroup(
                    LoadBannersDomainBody(
                        bannerComponent.eventId,
                        bannerComponent.id
                    )
                ) as Single<Boolean>
        }
    }

}
