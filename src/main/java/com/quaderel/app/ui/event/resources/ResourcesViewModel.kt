/*
 * Drives the resources screen for one component by running RxJava use cases and publishing the
 * results through live data. loadResources first asks whether the component's data is already
 * loaded. It then starts the resource load in one of two ways: quietly, where only success or
 * failure changes the screen state, or through a request observer that also drives the loading
 * screen. observeResources streams resource categories into cyteZaLiveData and keeps only one
 * stream active at a time. Every subscription is held in one composite, which is cleared when the
 * view model is cleared.
 */
package com.quaderel.app.ui.event.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import app.domain.resources.LoadResourcesDomainBody
import app.domain.resources.LoadResourcesUseCase
import app.domain.resources.ObserveResourcesUseCase
import app.navigation.resources.ResourcesAction
import app.navigation.resources.ResourcesCloseAction
import app.navigation.resources.ResourcesOpenAction
import app.networkstate.NetworkErrorLiveData
import observer.ViewModelRequestObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ResourcesViewModel(
    private val _loadResourcesUseCase: LoadResourcesUseCase,
    private val _observeResourcesUseCase: ObserveResourcesUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase
) : ViewModel() {

    /**
     * Filled only by observeResources, each time with the latest category list.
     */
    val cyteZaLiveData = MutableLiveData<List<ResourceCategoryDomainModel>>()
    /**
     * Gets ResourcesCloseAction after a quiet load succeeds and ResourcesOpenAction after it
     * fails.
     */
    val stateLiveData = MutableLiveData<ResourcesAction>()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Passed only to the request observer on the not-yet-loaded path, so the loading screen is
     * shown only there.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()

    private val _compositeDisposable = CompositeDisposable()
    /**
     * Kept so the next observeResources call can drop the previous stream from the composite.
     */
    private var _observeDisposable: Disposable? = null

    fun loadResources(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.loadComponent(
                CheckIfComponentDataIsLoadedDomainBody(
                    component
                )
            )
                .subscribe({ isLoaded: Any? ->
                    val observable = _loadResourcesUseCase.loadResources(
                            LoadResourcesDomainBody(
                                component.eventId,
                                component.id
                            )
                        )

                        // The check must emit a Boolean. True means the data already exists, so
                        // the load runs without a loading screen and only its outcome posts a
                        // state action.
                        _compositeDisposable.add(if (isLoaded as Boolean) {
                            observable.subscribe(
                                {
                                    stateLiveData.postValue(ResourcesCloseAction.INSTANCE)
                                },
                                { throwable: Any? ->
                                stateLiveData.postValue(ResourcesOpenAction.INSTANCE)
                                networkLiveData.dispatchError(
                                    throwable as Throwable,
                                    NetworkObserverMode.WITHOUT_OFFLINE
                                )
                            })
                        } else {
                                // When the data is not loaded yet, the observer gets both the
                                // network and the loading-screen live data. The observer itself is
                                // returned and added to the composite, so clearing the composite
                                // stops it too.
                                ViewModelRequestObserver(
                                    this,
                                    networkLiveData,
                                    loadingScreenLiveData,
                                    22
                                ).also { observable.subscribe(it) }
                        })
                }, { throwable: Any? ->
                    // Failures of the loaded-state check are reported as network errors
                    networkLiveData.dispatchError(
                        throwable as Throwable,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    )
                })
        )
    }

    /**
     * Each call replaces the previous subscription, so only the latest stream posts into the
     * categories live data.
     */
    fun observeResources(param: Int) {
        // CompositeDisposable.remove also disposes the old subscription, so the old stream stops
        // posting.
        _observeDisposable?.let { _compositeDisposable.remove(it) }
        _compositeDisposable.add(
            _observeResourcesUseCase.observeResources(
                param
            )
                .subscribe { resources: List<ResourceCategoryDomainModel> ->
                    cyteZaLiveData.postValue(resources)
                }
                .also { _observeDisposable = it }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription but leaves the composite usable, unlike dispose.
        _compositeDisposable.clear()
    }
}
