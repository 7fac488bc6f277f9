package com.quaderel.app.ui.global.dashboard.pagination

import androidx.paging.ItemKeyedDataSource
import app.event.usecase.RestSyncUseCase
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages one of the dashboard's event lists: the first page is the events the start data already
 * holds, each next page starts after the id of the last event loaded.
 */
class DashboardEventsPaginationDataSource(
    private val _getEventsUseCase: RestSyncUseCase,
    private val _eventListId: Int,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable
) : ItemKeyedDataSource<Int, EventDomainModel>() {

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {}

    override fun getKey(item: EventDomainModel): Int = item.id

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<EventDomainModel>) {
        callback.onResult(_eventList)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {
        _compositeDisposable.add(
            _getEventsUseCase.getEvents(_eventListId, params.key)
                .subscribe({ callback.onResult(it) }, {})
        )
    }
}
