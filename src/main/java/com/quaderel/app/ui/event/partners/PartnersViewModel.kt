/*
 * Exposes the partner categories of one component from storage and refreshes them from the server.
 * setupViewModel must run first: it stores the component and starts posting every stored
 * categories emission. loadPartners then checks whether the component's data was loaded before. If
 * it was, the refresh runs quietly and only reports errors; if not, it runs under the loading
 * screen. All subscriptions share one CompositeDisposable, disposed in onCleared.
 */
package com.quaderel.app.ui.event.partners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import app.networkstate.NetworkErrorLiveData
import app.partners2.LoadPartnersInput
import app.partners2.ObservePartnerCategoriesInput
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.disposables.CompositeDisposable
import observer.NetworkSingleObserver
import partners.GetPartnersUseCase
import partners.LoadPartnersUseCase
import partners2.PartnersCategoryDomainModel

/**
 * The partners of one component by category: shown from the database, loaded from the server
 * quietly when stored ones exist, with the loading screen otherwise.
 */
class PartnersViewModel(
    private val _getPartnersUseCase: GetPartnersUseCase,
    private val _loadPartnersUseCase: LoadPartnersUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * lateinit, so calling loadPartners before setupViewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _component: ComponentDomainModel

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val partnersLiveData = MutableLiveData<List<PartnersCategoryDomainModel>>()

    /**
     * Each call adds another subscription to the stored categories, so calling it twice posts
     * every emission twice.
     */
    fun setupViewModel(component: ComponentDomainModel) {
        _component = component
        _compositeDisposable.add(
            _getPartnersUseCase.execute(ObservePartnerCategoriesInput(component.id))
                .subscribe { categories -> partnersLiveData.postValue(categories) }
        )
    }

    /**
     * The component is copied once, so both the check and the request use the same one.
     */
    fun loadPartners() {
        val component = _component
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.loadComponent(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded: Any? ->
                    val request = _loadPartnersUseCase.toSingle(
                        _loadPartnersUseCase.partnersRepository.loadPartners(LoadPartnersInput(component.eventId, component.id))
                    )
                    // The check's result is cast to Boolean. A true result refreshes with no
                    // loading screen, and errors are dispatched in WITHOUT_OFFLINE mode.
                    if (isLoaded as Boolean) {
                        _compositeDisposable.add(request.subscribe({ }, { error: Any? ->
                            networkLiveData.dispatchError(error as Throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                        }))
                    } else {
                        // The observer drives both the network and loading LiveData. It is
                        // subscribed inside also and then added to the composite, so disposal
                        // cancels it.
                        _compositeDisposable.add(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData).also { request.subscribe(it) })
                    }
                }, { error: Any? ->
                    networkLiveData.dispatchError(error as Throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                })
        )
    }

    /**
     * Stops the stored-categories subscription and any check or refresh still running.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

}
