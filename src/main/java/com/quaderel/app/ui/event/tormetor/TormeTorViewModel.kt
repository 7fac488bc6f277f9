package com.quaderel.app.ui.event.tormetor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tormetor.LoadLeadScansDomainBody
import app.tormetor.ObserveLeadScansDomainBody
import app.tormetor.items.LeadItem
import app.tormetor.items.ListItem
import io.reactivex.Observable
import app.networkstate.NetworkErrorLiveData
import app.tormetor.DeleteLeadDomainBody
import app.tormetor.state.TormeTorState
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import app.domain.eventcomponents.EventComponentsUseCase
import io.reactivex.disposables.CompositeDisposable
import lead.scan.RestDomainLoader
import lead.scan.TormeTorSearcher
import lead.scan.TormeTorSyncer
import lead.scan.TormeTorUpdater
import observer.NetworkSingleObserver
import state.StateLiveData

/**
 * View model of the lead scan list screen: the component it shows (set by init) and the removal
 * of a lead; requests report their loading and errors through the two network live data.
 */
class TormeTorViewModel(
    context: Context,
    private val _eventComponentsUseCase: EventComponentsUseCase,
    private val _tormeTorSearcher: TormeTorSearcher,
    private val _tormeTorSyncer: TormeTorSyncer,
    private val _restDomainLoader: RestDomainLoader,
    private val _tormeTorUpdater: TormeTorUpdater
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<TormeTorState>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    private var _component: ComponentDomainModel? = null

    /** The component's leads as list rows, newest first; filled from the database while the screen lives. */
    val leadsLiveData = MutableLiveData<List<ListItem>>()

    fun init(component: ComponentDomainModel) {
        if (_component != null) return
        _component = component
        @Suppress("UNCHECKED_CAST")
        _compositeDisposable.add(
            (_tormeTorSyncer.toObservable(
                _tormeTorSyncer.tormeTorRepository.observeLeadScans(ObserveLeadScansDomainBody(component.eventId, component.id))
            ) as Observable<List<TormeTorDomainModel>>).subscribe({ leads ->
                leadsLiveData.postValue(leads.sortedByDescending { it.createdAtTimestamp }.map { LeadItem(it) })
            }, {})
        )
        loadLeadScans(false)
    }

    /** Loads the component's leads from the server into the database; a [refresh] asked for by the user also reports being offline. */
    fun loadLeadScans(refresh: Boolean) {
        val component = _component ?: return
        _compositeDisposable.add(
            _tormeTorSearcher.toSingle(
                _tormeTorSearcher.tormeTorRepository.loadLeadScans(LoadLeadScansDomainBody(component.eventId, component.id))
            ).subscribeWith<NetworkSingleObserver<Any>>(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData,
                if (refresh) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE))
        )
    }

    /** Deletes the lead from the server and the local list; nothing happens before init. */
    fun deleteLead(lead: TormeTorDomainModel) {
        val component = _component ?: return
        _compositeDisposable.add(
            _tormeTorSearcher.toSingle(
                _tormeTorSearcher.tormeTorRepository.deleteLead(DeleteLeadDomainBody(component.eventId, component.id, lead.id.toInt()))
            ).subscribeWith<NetworkSingleObserver<Any>>(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL))
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
