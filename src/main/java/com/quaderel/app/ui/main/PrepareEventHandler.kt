/*
 * Prepares an event from a possibly empty cached lookup result. A cached event goes straight to
 * viewModel.prepareEvent. If nothing is cached and remote loading is allowed, the event is fetched
 * by eventId and prepared once it arrives. Network state and the loading screen for that fetch are
 * passed through the view model's live data.
 */
package com.quaderel.app.ui.main

import app.networkstate.LiveDataSingleObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Single
import mainstate.EventNotFound
import optional.BannerOptional

class PrepareEventHandler(
    private val loadRemoteIfMissing: Boolean,
    private val viewModel: MainViewModel,
    private val eventId: Int
) : ((BannerOptional<EventWithComponentsDomainModel?>) -> Unit) {

    override fun invoke(bannerOptional: BannerOptional<EventWithComponentsDomainModel?>) {
        val eventWithComponents = bannerOptional.value
        if (eventWithComponents == null) {
            if (loadRemoteIfMissing) {
                val loadRemoteEventUseCase = viewModel._loadRemoteEventUseCase
                // Adding the subscription to the view model's composite disposable ties the
                // request to it, so disposing that container cancels a load still in flight.
                viewModel._eventCompositeDisposable.add(loadRemoteEventUseCase
                    .execute(EventIdDomainBody(eventId))
                    .subscribeWith(
                        object : LiveDataSingleObserver<EventDomainModel>
                            (
                            viewModel.networkLiveData,
                            viewModel.loadingScreenLiveData,
                            NetworkObserverMode.WITHOUT_OFFLINE
                        ) {

                            // Reached once the remote fetch succeeds, with the fetched event,
                            // which is then prepared the same way as a cached one.
                            override fun handleResult(t: EventDomainModel) {
                                viewModel.prepareEvent(t)
                            }

                        }
                    )
                )
            } else {
                Single.just(EventNotFound)
            }
        } else {
            // Only the event part is passed on; the cached components are not handed to
            // prepareEvent.
            viewModel.prepareEvent(eventWithComponents.event)
        }
    }

}
