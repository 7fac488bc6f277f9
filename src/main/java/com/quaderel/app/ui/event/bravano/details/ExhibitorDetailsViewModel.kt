/*
 * Backs an exhibitor details screen. It observes one exhibitor into exhibitorLiveData, looks up an
 * interactive map component before posting a navigation action, and starts a video call with
 * another user. Every Rx subscription is added to a shared CompositeDisposable, which is disposed
 * in onCleared and ends each stream the screen started.
 */
package com.quaderel.app.ui.event.bravano.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import io.reactivex.disposables.CompositeDisposable
import vk.ExhibitorIdParams
import app.exhibitor.items.ExhibitorDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import app.bravano.BravanoTaskFour
import com.quaderel.data.storage.bravano.BravanoStorage
import mapparams.InteractiveMapIdParams
import interactivemap.InteractiveMapLocationModel
import interactivemapusecases.InteractiveMapComponentUseCase
import app.navigation.exhibitor2.NavigateToInteractiveMapAction
import app.networkstate.NetworkErrorLiveData
import ui.viewmodel.factory.ViewModelResultObserver
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import videocall.JoinVideoCallRequest
import app.rest.RestDomainLoadTask
import app.register.nav.NavigationAction

class ExhibitorDetailsViewModel(
    private val _storageRepository: StorageRepository,
    private val _observeExhibitorUseCase: BravanoTaskFour,
    private val _getInteractiveMapComponentUseCase: InteractiveMapComponentUseCase,
    private val _joinVideoCallWithUserUseCase: RestDomainLoadTask
) : ViewModel() {

    val stateLiveData = StateLiveData<NavigationAction>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val exhibitorLiveData = MutableLiveData<ExhibitorDomainModel>()

    private val _compositeDisposable = CompositeDisposable()

    /**
     * This value is read from the storage repository on each access, so it reflects whoever is
     * logged in at that moment.
     */
    val currentUserUuid: String
        get() = _storageRepository.getCurrentLoggedInUserId()

    fun getInteractiveMapDataAndNavigate(location: InteractiveMapLocationModel) {
        val body = InteractiveMapIdParams(location.interactiveMapId)
        val single = _getInteractiveMapComponentUseCase.toSingle(
            _getInteractiveMapComponentUseCase.repository.getInteractiveMapComponent(body)
        )
        // Lookup errors are swallowed, so a failed lookup produces no navigation and no error
        // state.
        val disposable = single
            .subscribe(
                {
                    // The action pairs the fetched component, cast to ComponentDomainModel, with
                    // the location that was requested.
                    stateLiveData.postValue(
                        NavigateToInteractiveMapAction(
                            it as ComponentDomainModel, location
                        )
                    )
                },
                { })
        _compositeDisposable.add(disposable)
    }

    fun joinVideoCall(toUserUuid: String) {
        // Results go to a ViewModelResultObserver, which is given the network and loading LiveData
        // with ALL mode. subscribeWith returns that observer so it can be tracked for disposal.
        val disposable = _joinVideoCallWithUserUseCase
            .loadResources(JoinVideoCallRequest(toUserUuid))
            .subscribeWith<ViewModelResultObserver>(ViewModelResultObserver(
                this,
                toUserUuid,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ALL,
                4
            ))
        _compositeDisposable.add(disposable)
    }

    fun observeExhibitor(componentId: Int, exhibitorId: Int) {
        val body = ExhibitorIdParams(componentId, exhibitorId)
        // The repository is cast to BravanoStorage here as well. Each emission replaces the value
        // of exhibitorLiveData.
        val disposable = _observeExhibitorUseCase.toObservable(
            (_observeExhibitorUseCase.bravanoRepository as BravanoStorage).observeExhibitor(body)
        ).subscribe(
            {
                exhibitorLiveData.postValue(it as ExhibitorDomainModel)
            },
            {

            }
        )
        _compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }
}
