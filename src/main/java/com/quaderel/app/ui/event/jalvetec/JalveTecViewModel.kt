/*
 * Loads the categories of one event component and exposes them as LiveData. init first asks
 * whether the component's data is already loaded, then starts the remote load. It then posts the
 * component id, and a switchMap turns that id into an observed category stream. Errors go to
 * networkLiveData. loadingScreenLiveData is fed only when the data was not loaded before. All
 * subscriptions share one CompositeDisposable that is cleared with the view model.
 */
package com.quaderel.app.ui.event.jalvetec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import app.jalvetec.JalveTecCategory
import com.quaderel.domain.component.model.ComponentDomainModel
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.networkstate.NetworkErrorLiveData
import observer.NetworkSingleObserver
import jalvetec.usecases.LoadJalveTecDomainBody
import jalvetec.usecases.LoadJalveTecUseCase
import jalvetec.usecases.ObserveAudioVisualCategoriesDomainBody
import jalvetec.usecases.ObserveAudioVisualCategoriesUseCase
import com.quaderel.app.util.SpanUtils

class JalveTecViewModel(
    private val _loadJalveTecUseCase : LoadJalveTecUseCase,
    private val _observeJalveTecCategoriesUseCase: ObserveAudioVisualCategoriesUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase
) : ViewModel() {

    /**
     * Holds both the outer check subscription and the inner remote-load subscription added from
     * its callback. After onCleared, any later add disposes the new item immediately.
     */
    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()

    val loadingScreenLiveData = NetworkErrorLiveData()

    private val _componentIdLiveData = MutableLiveData<Int>()
    /**
     * Each id posted to _componentIdLiveData swaps in a new observed stream and drops the previous
     * one. Calling init again therefore restarts observation, even with the same id.
     */
    val categoriesLiveData: LiveData<List<JalveTecCategory>> = Transformations.switchMap(_componentIdLiveData) { componentId ->
        val body = ObserveAudioVisualCategoriesDomainBody(componentId)
        val observable = _observeJalveTecCategoriesUseCase.execute(body)
        SpanUtils.toLiveData(observable, BackpressureStrategy.LATEST)
    }

    /**
     * postValue takes effect later on the main thread, so the category stream switches after the
     * load has already been started.
     */
    fun init(component: ComponentDomainModel) {
        loadJalveTec(component)
        _componentIdLiveData.postValue(component.id)
    }

    private fun loadJalveTec(component: ComponentDomainModel) {
        val body = CheckIfComponentDataIsLoadedDomainBody(component)
        // The inner Disposable from loadJalveTecFromRemote is created inside the callback, so it
        // goes into the same composite from there.
        val disposable = _checkIfComponentDataIsLoadedUseCase.loadComponent(body)
            .subscribe { isLoaded ->
                _compositeDisposable.add(loadJalveTecFromRemote(isLoaded as Boolean, component))
            }
        _compositeDisposable.add(disposable)
    }

    private fun loadJalveTecFromRemote(
        isComponentDataLoaded: Boolean,
        component: ComponentDomainModel
    ): Disposable {
        val loadJalveTecBody = LoadJalveTecDomainBody(component.eventId, component.id)
        val loadJalveTecSingle = _loadJalveTecUseCase.loadJalveTec(loadJalveTecBody)
        // When data is already loaded, the refresh runs quietly: success does nothing and errors
        // go only to networkLiveData. On a first load, NetworkSingleObserver drives both
        // networkLiveData and loadingScreenLiveData, so the loading screen appears only then.
        return if (isComponentDataLoaded) {
            loadJalveTecSingle.subscribe(
                { },
                { networkLiveData.dispatchError(it as Throwable, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        } else {
            NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.WITHOUT_OFFLINE)
                .also { loadJalveTecSingle.subscribe(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the outer and every inner subscription added so far.
        _compositeDisposable.dispose()
    }

}
