package com.quaderel.app.ui.event.tormetor.formslist

import android.content.Context
import app.bralavo.model.TormeTorDestination
import app.tormetor.DeleteTormeTorFormDomainBody
import app.tormetor.LoadTormeTorFormsDomainBody
import app.tormetor.ObserveTormeTorFormsDomainBody
import androidx.lifecycle.MutableLiveData
import app.tormetor.UpdateDefaultTormeTorFormDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import lead.scan.TormeTorCounter
import lead.scan.TormeTorLister
import lead.scan.TormeTorSaver
import lead.scan.TormeTorValidator
import state.StateLiveData
import com.quaderel.app.ui.event.tormetor.LeadListViewModel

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
) : LeadListViewModel() {

    val stateLiveData = StateLiveData<TormeTorDestination>()

    /** The component's lead forms as the database holds them. */
    val formsLiveData = MutableLiveData<List<TormeTorFormDomainModel>>()

    override fun follow(component: ComponentDomainModel) =
        _observeTormeTorFormsUseCase.execute(ObserveTormeTorFormsDomainBody(component.id)).subscribe({ formsLiveData.postValue(it) }, {})

    override fun load(refresh: Boolean) = loadTormeTorForms(refresh)

    /** Loads the component's forms from the server into the database; a [refresh] asked for by the user also reports being offline. */
    fun loadTormeTorForms(refresh: Boolean) = send(refreshMode(refresh)) {
        _tormeTorSaver.toSingle(_tormeTorSaver.tormeTorRepository.loadTormeTorForms(LoadTormeTorFormsDomainBody(it.eventId, it.id)))
    }

    /** Makes the form the component's default one; nothing happens before init. */
    fun setLeadFormAsDefault(leadForm: TormeTorFormDomainModel) = send {
        _tormeTorCounter.toSingle(_tormeTorCounter.tormeTorRepository.updateDefaultTormeTorForm(UpdateDefaultTormeTorFormDomainBody(it.eventId, it.id, leadForm.id)))
    }

    /** Deletes the form on the server and locally; nothing happens before init. */
    fun deleteLeadForm(leadForm: TormeTorFormDomainModel) = send {
        _tormeTorCounter.toSingle(_tormeTorCounter.tormeTorRepository.deleteTormeTorForm(DeleteTormeTorFormDomainBody(it.eventId, it.id, leadForm.id)))
    }
}
