package com.quaderel.app.ui.event.tormetor.formslist

import android.content.Context
import androidx.lifecycle.ViewModel
import app.bralavo.model.TormeTorDestination
import app.networkstate.NetworkErrorLiveData
import app.tormetor.DeleteTormeTorFormDomainBody
import app.tormetor.LoadTormeTorFormsDomainBody
import app.tormetor.ObserveTormeTorFormsDomainBody
import androidx.lifecycle.MutableLiveData
import app.tormetor.UpdateDefaultTormeTorFormDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import io.reactivex.disposables.CompositeDisposable
import lead.scan.TormeTorCounter
import lead.scan.TormeTorLister
import lead.scan.TormeTorSaver
import lead.scan.TormeTorValidator
import observer.NetworkSingleObserver
import state.StateLiveData

/**
 * View model of the lead scan forms list: the component whose forms it shows (set by init), and
 * making a form the default or deleting it; requests report their loading and errors through the
 * two network live data.
 */
class TormeTorFormsListViewModel(
    context: Context,
    private val _tormeTorCounter: TormeTorCounter,
    private val _observeTormeTorFormsUseCase: TormeTorLister,
    private val _tormeTorSaver: TormeTorSaver,
    private val _tormeTorValidator: TormeTorValidator
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<TormeTorDestination>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    private var _component: ComponentDomainModel? = null

    /** The component's lead forms as the database holds them. */
    val formsLiveData = MutableLiveData<List<TormeTorFormDomainModel>>()

    /** Follows the component's forms from the database and loads them from the server, once. */
    fun init(component: ComponentDomainModel) {
        if (_component != null) return
        _component = component
        _compositeDisposable.add(
            _observeTormeTorFormsUseCase.execute(ObserveTormeTorFormsDomainBody(component.id))
                .subscribe({ formsLiveData.postValue(it) }, {})
        )
        loadTormeTorForms(false)
    }

    /** Loads the component's forms from the server into the database; a [refresh] asked for by the user also reports being offline. */
    fun loadTormeTorForms(refresh: Boolean) {
        val component = _component ?: return
        _compositeDisposable.add(
            _tormeTorSaver.toSingle(
                _tormeTorSaver.tormeTorRepository.loadTormeTorForms(LoadTormeTorFormsDomainBody(component.eventId, component.id))
            ).subscribeWith<NetworkSingleObserver<Any>>(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData,
                if (refresh) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE))
        )
    }

    /** Makes the form the component's default one; nothing happens before init. */
    fun setLeadFormAsDefault(leadForm: TormeTorFormDomainModel) {
        val component = _component ?: return
        _compositeDisposable.add(
            _tormeTorCounter.toSingle(
                _tormeTorCounter.tormeTorRepository.updateDefaultTormeTorForm(UpdateDefaultTormeTorFormDomainBody(component.eventId, component.id, leadForm.id))
            ).subscribeWith<NetworkSingleObserver<Any>>(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL))
        )
    }

    /** Deletes the form on the server and locally; nothing happens before init. */
    fun deleteLeadForm(leadForm: TormeTorFormDomainModel) {
        val component = _component ?: return
        _compositeDisposable.add(
            _tormeTorCounter.toSingle(
                _tormeTorCounter.tormeTorRepository.deleteTormeTorForm(DeleteTormeTorFormDomainBody(component.eventId, component.id, leadForm.id))
            ).subscribeWith<NetworkSingleObserver<Any>>(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL))
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
