/*
 * Exposes a Bravano exhibitor list for one component and loads its data. Posting a component
 * through setupBravanoLiveData drives a switchMap that observes the stored exhibitors and maps
 * them to list items. loadBravano first checks whether the component's data is already loaded,
 * then refreshes either quietly or with loading and error reporting. All subscriptions share one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.quaderel.app.ui.event.bravano

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import io.reactivex.disposables.CompositeDisposable
import app.domain.eventcomponents.EventComponentsUseCase
import vk.BravanoLoadParams
import app.exhibitor.items.BaseItem
import app.bravano.BravanoTaskThree
import app.bravano.BravanoTaskTwo
import app.exhibitor.items.ExhibitorDomainModel
import com.quaderel.data.storage.bravano.BravanoStorage
import io.reactivex.Observable
import io.reactivex.BackpressureStrategy
import observer.NetworkSingleObserver
import extensions.toLiveData
import app.networkstate.NetworkErrorLiveData

class BravanoViewModel(
    private val _context: Context,
    private val _loadBravanoUseCase: BravanoTaskTwo,
    private val _observeBravanoUseCase: BravanoTaskThree,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase
) : ViewModel(){

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()
    /**
     * Each new component replaces the previous source, so only the latest component's exhibitors
     * reach observers. Nothing is emitted until setupBravanoLiveData has been called.
     */
    val bravanoLiveData: LiveData<List<BaseItem>> =
        Transformations.switchMap(_componentLiveData) { observeBravanoFromComponent(it.id) }

    private fun observeBravanoFromComponent(bravanoComponentId: Int):
            LiveData<List<BaseItem>> {
        // The repository is cast to BravanoStorage, and the cast throws at call time if it holds
        // another type.
        return (_observeBravanoUseCase.toObservable(
            (_observeBravanoUseCase.bravanoRepository as BravanoStorage).observeBravano(bravanoComponentId)
        ) as Observable<*>).map {
            @Suppress("UNCHECKED_CAST")
            UIMapper.toExhibitorListItems(_context, it as List<ExhibitorDomainModel>, true) as List<BaseItem>
        }.toLiveData(BackpressureStrategy.LATEST)
    }

    fun loadBravano(component: ComponentDomainModel) {
        val disposable = _checkIfComponentDataIsLoadedUseCase
            .loadComponent(CheckIfComponentDataIsLoadedDomainBody(component))
            .subscribe({ isLoaded ->
                val body = BravanoLoadParams(component.eventId, component.id)
                val loadSingle = _loadBravanoUseCase.toSingle(
                    (_loadBravanoUseCase.bravanoRepository as BravanoStorage).loadBravano(body)
                )

                // The result is cast to Boolean, so a non-Boolean value throws inside this
                // callback.
                if (isLoaded as Boolean) {
                    // Data is already present: refresh quietly, reporting only non-offline errors
                    _compositeDisposable.add(
                        loadSingle.subscribe({ },
                            { throwable ->
                                networkLiveData.dispatchError(throwable as Throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                            })
                    )
                } else {
                    // With no data shown yet, this observer reports through both the network and
                    // loading-screen LiveData in ALL mode, so offline failures surface too.
                    val loadObserver = NetworkSingleObserver<Any>(
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL
                    )
                    loadSingle.subscribe(loadObserver)
                    // The observer itself is the tracked disposable, so clearing the ViewModel
                    // cancels the load.
                    _compositeDisposable.add(loadObserver)
                }
            }, { throwable ->
                networkLiveData.dispatchError(throwable as Throwable, NetworkObserverMode.ALL)
            })
        _compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun setupBravanoLiveData(component: ComponentDomainModel) {
        // postValue may be called from any thread, and rapid calls can collapse into the last
        // value.
        _componentLiveData.postValue(component)
    }
}
