package com.quaderel.app.ui.event.forms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.body.LoadFormsDomainBody
import app.domain.body.ObserveFormsDomainBody
import app.forms.FormsCallbackDispatcher
import app.forms.FormsEmptyState
import app.forms.PelraVanFragmentTag
import app.navigation.booking.ViewModelCallback
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.domain.storage.StorageRepository
import forms.paging.FormsPagingSourceFirst
import forms.paging.FormsPagingSourceThird
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData

/**
 * View model of the forms screen: the component's forms as the database holds them, loaded from the server on
 * opening and on refresh. States: FormsErrorState once a refresh asked for by the user has landed, FormsEmptyState
 * when the component has no forms.
 */
class FormsViewModel(
    private val _storageRepository: StorageRepository,
    private val _loadFormsUseCase: FormsPagingSourceFirst,
    private val _observeFormsUseCase: FormsPagingSourceThird
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<PelraVanFragmentTag>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val formsLiveData = MutableLiveData<List<FormDomainModel>>()

    private var _component: ComponentDomainModel? = null

    /** Starts observing the component's stored forms and loads them from the server; once per screen. */
    fun init(component: ComponentDomainModel) {
        if (_component != null) return
        _component = component
        _compositeDisposable.add(
            _observeFormsUseCase.execute(ObserveFormsDomainBody(component.eventId, component.id)).subscribe(
                FormsCallbackDispatcher({ forms: List<FormDomainModel> ->
                    formsLiveData.value = forms
                    if (forms.isEmpty()) stateLiveData.value = FormsEmptyState.INSTANCE
                }, 3),
                FormsCallbackDispatcher({ _: Throwable -> stateLiveData.value = FormsEmptyState.INSTANCE }, 4)
            )
        )
        loadForms()
    }

    /** Loads the forms from the server into the database; a [refresh] asked for by the user reports its end. */
    fun loadForms(refresh: Boolean = false) {
        val component = _component ?: return
        val observer = ViewModelCallback(refresh, this, networkLiveData, loadingScreenLiveData,
            if (refresh) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE, 2)
        _loadFormsUseCase.execute(LoadFormsDomainBody(component.eventId, component.id)).subscribe(observer)
        _compositeDisposable.add(observer)
    }

    fun getEventColors(): EventColorsDomainModel? = _storageRepository.currentEventColors

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** The forms list's observer bodies, run by [FormsCallbackDispatcher] with the function it holds. */
        @JvmStatic
        fun postResult(result: Any?, function: Function1<Any?, Any?>) {
            function(result)
        }

        @JvmStatic
        fun handleResult(error: Any?, function: Function1<Any?, Any?>) {
            function(error)
        }

        @JvmStatic
        fun transformResult(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)
    }
}
