package com.quaderel.app.ui.event.tormetor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.tormetor.LoadLeadScansDomainBody
import app.tormetor.LoadTormeTorFormsDomainBody
import app.tormetor.ObserveLeadScansDomainBody
import app.tormetor.items.LeadItem
import app.tormetor.items.ListItem
import io.reactivex.Observable
import app.tormetor.DeleteLeadDomainBody
import app.tormetor.ExportLeadScansDomainBody
import app.navigation.tormetor.TormeTorExportCallback
import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import java.io.File
import app.tormetor.state.TormeTorState
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import app.domain.eventcomponents.EventComponentsUseCase
import lead.scan.RestDomainLoader
import lead.scan.TormeTorSearcher
import lead.scan.TormeTorSyncer
import lead.scan.TormeTorUpdater
import state.StateLiveData

/**
 * View model of the lead scan list screen: the component it shows (set by init), the removal
 * of a lead and the export of the leads as CSV; requests report their loading and errors through the two network live data.
 */
class TormeTorViewModel(
    context: Context,
    private val _eventComponentsUseCase: EventComponentsUseCase,
    private val _tormeTorSearcher: TormeTorSearcher,
    private val _tormeTorSyncer: TormeTorSyncer,
    private val _restDomainLoader: RestDomainLoader,
    private val _tormeTorUpdater: TormeTorUpdater
) : LeadListViewModel() {

    val stateLiveData = StateLiveData<TormeTorState>()

    /** The component's leads as list rows, newest first; filled from the database while the screen lives. */
    val leadsLiveData = MutableLiveData<List<ListItem>>()

    @Suppress("UNCHECKED_CAST")
    override fun follow(component: ComponentDomainModel) =
        (_tormeTorSyncer.toObservable(
            _tormeTorSyncer.tormeTorRepository.observeLeadScans(ObserveLeadScansDomainBody(component.eventId, component.id))
        ) as Observable<List<TormeTorDomainModel>>).subscribe({ leads ->
            leadsLiveData.postValue(leads.sortedByDescending { it.createdAtTimestamp }.map { LeadItem(it) })
        }, {})

    override fun load(refresh: Boolean) = loadLeadScans(refresh)

    /**
     * Loads the component's leads, and the lead forms a new lead is filled in with, from the server
     * into the database; a [refresh] asked for by the user also reports being offline.
     */
    fun loadLeadScans(refresh: Boolean) {
        val component = _component ?: return
        _compositeDisposable.add(
            _tormeTorSyncer.toSingle(
                _tormeTorSyncer.tormeTorRepository.loadTormeTorForms(LoadTormeTorFormsDomainBody(component.eventId, component.id))
            ).subscribe({}, {})
        )
        send(refreshMode(refresh)) {
            _tormeTorSearcher.toSingle(_tormeTorSearcher.tormeTorRepository.loadLeadScans(LoadLeadScansDomainBody(it.eventId, it.id)))
        }
    }

    /** Deletes the lead from the server and the local list; nothing happens before init. */
    fun deleteLead(lead: TormeTorDomainModel) = send {
        _tormeTorSearcher.toSingle(_tormeTorSearcher.tormeTorRepository.deleteLead(DeleteLeadDomainBody(it.eventId, it.id, lead.id.toInt())))
    }

    /** The exported leads as a CSV file's name and its bytes, for the screen to save. */
    val exportedLeadsLiveData = MutableLiveData<Pair<String, ByteArray>>()

    /** Asks the server for the component's leads as a CSV file; nothing happens before init. */
    fun exportLeadScans() {
        val component = _component ?: return
        _compositeDisposable.add(
            _restDomainLoader.toSingle(
                (_restDomainLoader.restDomainRepository as RestApiManager).exportLeadScans(ExportLeadScansDomainBody(component.eventId, component.id))
            ).subscribeWith<TormeTorExportCallback>(TormeTorExportCallback(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 1))
        )
    }

    /** Writes the exported leads into [file]; the state tells the screen once they are saved. */
    fun saveExportedLeads(file: File, bytes: ByteArray) {
        _compositeDisposable.add(
            _tormeTorUpdater.toSingle(Single.fromCallable {
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
                true
            }).subscribeWith<TormeTorExportCallback>(TormeTorExportCallback(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 0))
        )
    }
}
