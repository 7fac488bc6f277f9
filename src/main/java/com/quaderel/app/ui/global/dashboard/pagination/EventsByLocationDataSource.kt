package com.quaderel.app.ui.global.dashboard.pagination

import androidx.paging.ItemKeyedDataSource
import app.event.usecase.RestFetchUseCase
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages the events near the user, longitude first in the coordinates; each next page starts after
 * the id of the last event loaded. A page that fails to load goes to [_onErrorCallback].
 */
class EventsByLocationDataSource(
    private val _getEventsNearYouUseCase: RestFetchUseCase,
    private val _userCoordinates: Pair<Double, Double>,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<Int, EventDomainModel>() {

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {}

    override fun getKey(item: EventDomainModel): Int = item.id

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {
        load(params.key) { callback.onResult(it) }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<EventDomainModel>) {
        load(null) { callback.onResult(it) }
    }

    private fun load(lastEventId: Int?, onSuccess: (List<EventDomainModel>) -> Unit) {
        _compositeDisposable.add(
            _getEventsNearYouUseCase
                .getEventsNearYou(_userCoordinates.first, _userCoordinates.second, lastEventId)
                .subscribe({ onSuccess(it) }, { _onErrorCallback(it) })
        )
    }
}
