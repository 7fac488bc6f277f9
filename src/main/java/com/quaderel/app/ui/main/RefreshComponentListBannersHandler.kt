package com.quaderel.app.ui.main

import bannerbodies.LoadBannersDomainBody
import app.event.domain.EventWithComponentsDomainModel
import io.reactivex.Single

/**
 * Reloads banners for the first "BannerComponent" and emits true when the event has none.
 */
class RefreshComponentListBannersHandler(
    private val viewModel: MainViewModel,
    private val eventWithComponents: EventWithComponentsDomainModel
) : ((Boolean) -> Single<Boolean>) {

    override fun invoke(success: Boolean): Single<Boolean> {
        val bannerComponent = eventWithComponents.components.firstOrNull {
            it.type == "BannerComponent"
        }

        return if (bannerComponent == null) {
            Single.just(true)
        } else {
            viewModel._loadBannersUseCase
                .execute(
                    LoadBannersDomainBody(
                        bannerComponent.eventId,
                        bannerComponent.id
                    )
                )
        }
    }

}
