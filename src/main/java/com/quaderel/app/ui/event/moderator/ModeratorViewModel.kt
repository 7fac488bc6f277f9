/*
 * Holds the moderator screen's data. loadAccesses posts the event id and runs a one-shot load use
 * case, handing networkLiveData and loadingScreenLiveData to its observer. Posting the id makes
 * accessesLiveData switch to a new observation from the refresh use case. Each emission of that
 * observation is mapped into a flat list of section headers followed by sorted items.
 * Subscriptions made by loadAccesses collect in a CompositeDisposable that is disposed in
 * onCleared.
 */
package com.quaderel.app.ui.event.moderator

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import observer.NetworkSingleObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.viamedica.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import javax.inject.Inject
import app.event.domain.EventIdDomainBody
import io.reactivex.disposables.CompositeDisposable
import app.network2.ConnectivityLiveData
import moderators2.ModeratorsRefreshUseCase
import moderators2.ModeratorsUseCase
import app.list.items.ExhibitorItem
import app.list.items.ListItem
import app.list.items.SectionItem
import app.list.items.SpeakerItem
import extensions.toLiveData
import state.StateLiveData
import app.networkstate.NetworkErrorLiveData

class ModeratorViewModel @Inject constructor(
    context: Context,
    private val _loadModeratorAccessesUseCase: ModeratorsUseCase,
    private val _observeModeratorAccessesUseCase: ModeratorsRefreshUseCase,
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    val networkLiveData: NetworkErrorLiveData = NetworkErrorLiveData()
    val stateLiveData: StateLiveData<ModeratorUIModel> = StateLiveData()
    val loadingScreenLiveData: NetworkErrorLiveData = NetworkErrorLiveData()
    /**
     * Built from the injected context and observed by the fragment from onResume.
     */
    val connectionLiveData: ConnectivityLiveData = ConnectivityLiveData(context)

    /**
     * Feeds the switchMap below; nothing is observed until the first loadAccesses posts an id.
     */
    private val _eventIdLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Each posted id replaces the previous source with a new observation; LATEST backpressure
     * keeps only the newest list when emissions outpace delivery.
     */
    val accessesLiveData: LiveData<List<ListItem>> =
        Transformations.switchMap(_eventIdLiveData) { eventId ->
            observeAccesses(context, eventId).toLiveData(BackpressureStrategy.LATEST)
        }

    private fun observeAccesses(
        context: Context,
        eventId: Int
    ): Observable<List<ListItem>> {
        return _observeModeratorAccessesUseCase.execute(EventIdDomainBody(eventId))
            .map { data ->
                val listItems: MutableList<ListItem> = mutableListOf()
                // A section header is added only when its group has entries. For example, two
                // bravano and no speakers give three items: one header and two bravano.
                if (data.bravano.isNotEmpty()) {
                    listItems.add(SectionItem(context.getString(R.string.moderator_bravano_section)))
                }
                // Entries are ordered by title within each group, bravano before speakers.
                data.bravano
                    .sortedWith(compareBy { it.name }).map { ExhibitorItem(it) }
                    .let { listItems.addAll(it) }

                // Same rule as for bravano: the speakers header appears only if there is at least
                // one speaker.
                if (data.speakers.isNotEmpty()) {
                    listItems.add(SectionItem(context.getString(R.string.moderator_speakers_section)))
                }
                // Speakers are ordered by lastName, while the bravano above are ordered by name.
                data.speakers
                    .sortedWith(compareBy { it.lastName }).map { SpeakerItem(it) }
                    .let { listItems.addAll(it) }

                listItems
            }
    }

    fun loadAccesses(eventId: Int) {
        // postValue hands the id to the main thread later, so the switch to the new stream happens
        // asynchronously while the load below starts at once.
        _eventIdLiveData.postValue(eventId)
        // The load's value is not used here; the list reaches the screen through accessesLiveData,
        // while this observer gets the error and loading live data with WITHOUT_OFFLINE mode.
        val single = _loadModeratorAccessesUseCase.execute(EventIdDomainBody(eventId))
            .subscribeWith<NetworkSingleObserver<Any>>(
                NetworkSingleObserver<Any>(
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.WITHOUT_OFFLINE
                )
            )
        // Each call adds another subscription, and all of them are disposed together in onCleared.
        _compositeDisposable.add(single)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any load still running once the view model is cleared.
        _compositeDisposable.dispose()
    }
}
