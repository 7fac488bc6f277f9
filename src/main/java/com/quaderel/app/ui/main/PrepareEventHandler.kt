package com.quaderel.app.ui.main

import com.quaderel.app.base.networkobserver.BaseNetworkSingleObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.rest.RestApiManager
import app.event.domain.EventWithComponentsDomainModel
import io.reactivex.Single
import mainstate.EventNotFound
import optional.BannerOptional

/**
 * Prepares the event from a local lookup, falling back to a remote fetch only when
 * loadRemoteIfMissing is true.
 */
class PrepareEventHandler(
    private val loadRemoteIfMissing: Boolean,
    private val viewModel: MainViewModel,
    private val eventId: Int
) : ((BannerOptional<EventWithComponentsDomainModel?>) -> Unit) {

    override fun invoke(bannerOptional: BannerOptional<EventWithComponentsDomainModel?>) {
        val eventWithComponents = bannerOptional.element
        if (eventWithComponents == null) {
            if (loadRemoteIfMissing) {
                // The remote load is added to the view model's composite disposable, so clearing
                // it cancels this request.
                val loadRemoteEventUseCase = viewModel._loadRemoteEventUseCase
                viewModel._eventCompositeDisposable.add(loadRemoteEventUseCase
                    .execute(
                        (loadRemoteEventUseCase.domainRestDataRepository as RestApiManager)
                            .getDomainEvent(eventId = eventId)
                    )
                    .subscribeWith(
                        object : BaseNetworkSingleObserver<BannerOptional<EventWithComponentsDomainModel?>>
                            (
                            viewModel.networkLiveData,
                            viewModel.loadingScreenLiveData,
                            NetworkObserverMode.WITHOUT_OFFLINE
                        ) {

                            override fun onNetworkSuccess(data: BannerOptional<EventWithComponentsDomainModel?>) {
                                val element1 = data.element
                                // A remote reply with a null element leaves the event unprepared
                                // and posts nothing.
                                if (element1 != null) {
                                    viewModel.prepareEvent(element1.event)
                                }
                            }

                        }
                    )
                )
            } else {
                // The created Single is never subscribed, so this branch has no effect.
                Single.just(EventNotFound)
            }
        } else {
            viewModel.prepareEvent(eventWithComponents.event)
        }
    }

}
