/*
 * Exposes one component's speakers and banners and reloads the speakers from the server. init puts
 * the component into _componentLiveData, which both switchMaps follow: the stored speakers are
 * mapped to list items, and one banner stream feeds both the top pick and the bottom pick.
 * loadSpeakers first checks whether the component's data was loaded before, then starts the server
 * load in the mode that answer chooses. The load's result is not posted here; the lists come only
 * from the observed streams.
 */
package com.quaderel.app.ui.event.speakers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.banner.BannerLoadObservable
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import app.networkstate.NetworkErrorLiveData
import app.speaker.models.ListItem
import app.speaker.models.Speaker
import app.speaker.requests.LoadSpeakersDomainBody
import app.speaker.requests.ObserveSpeakersDomainBody
import app.speakers.SpeakersRefresher
import bannerbodies.GetBannersFromComponentDomainBody
import banners.BannerDomainModel
import banners.BannerPlacementEvents
import banners.BannerPlacementHome
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import extensions.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import observer.NetworkSingleObserver
import optional.BannerOptional
import speakers.LoadSpeakersUseCase

/**
 * Speakers of one component: the stored list and the component's banners are observed once init
 * has supplied the component, and loadSpeakers fetches the list from the server.
 */
class SpeakersViewModel(
    context: Context,
    private val _loadSpeakersUseCase: LoadSpeakersUseCase,
    private val _observeSpeakersUseCase: SpeakersRefresher,
    private val _observeBannersUseCase: BannerLoadObservable,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase
) : ViewModel() {

    /**
     * Holds only the loadSpeakers subscriptions.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Each new component value drops the previous stream and starts a new one, and LATEST
     * backpressure keeps only the newest list when the observer falls behind.
     */
    val speakersLiveData: LiveData<List<ListItem>> = Transformations.switchMap(_componentLiveData) { component ->
        _observeSpeakersUseCase.execute(ObserveSpeakersDomainBody(component.id))
            .map { speakers -> speakers.map<SpeakerDomainModel, ListItem> { Speaker(it) } }
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * A single banner stream shared by both picks below, so each emission updates the top and
     * bottom banners together.
     */
    private val _bannersLiveData: LiveData<List<BannerDomainModel>> = Transformations.switchMap(_componentLiveData) { component ->
        (_observeBannersUseCase.observeBanners(GetBannersFromComponentDomainBody(component.id)) as Observable<List<BannerDomainModel>>)
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /** A random banner of the top placement on every banner emission; empty when none matches. */
    val topBannerLiveData: LiveData<BannerOptional<BannerDomainModel>> = Transformations.map(_bannersLiveData) { banners ->
        BannerOptional(banners.filter { it.placement == BannerPlacementEvents.INSTANCE }.randomOrNull())
    }

    /**
     * The same pick for the bottom placement; a new random banner is drawn on every emission, so
     * the banner shown can change while the screen is open.
     */
    val bottomBannerLiveData: LiveData<BannerOptional<BannerDomainModel>> = Transformations.map(_bannersLiveData) { banners ->
        BannerOptional(banners.filter { it.placement == BannerPlacementHome.INSTANCE }.randomOrNull())
    }

    /**
     * setValue must run on the main thread, and every call, even with the same component, restarts
     * both observations.
     */
    fun init(component: ComponentDomainModel) {
        _componentLiveData.value = component
    }

    /**
     * Data never stored before loads behind the loading screen and reports offline errors; stored
     * data refreshes quietly and reports errors without the offline mode.
     */
    fun loadSpeakers() {
        // Before init there is no component, so nothing loads. A failing check is dropped without
        // any report and starts no load.
        _componentLiveData.value?.let { component ->
            _compositeDisposable.add(
                _checkIfComponentDataIsLoadedUseCase.loadComponent(CheckIfComponentDataIsLoadedDomainBody(component))
                    .subscribe({ isLoaded ->
                        val load = _loadSpeakersUseCase.toSingle(
                            _loadSpeakersUseCase.speakersRepository.loadSpeakers(
                                LoadSpeakersDomainBody(component.eventId, component.id)
                            )
                        ) as Single<Any>
                        // isLoaded must be a Boolean for the cast to succeed; the inner
                        // subscription joins the same composite, so onCleared also stops a load in
                        // progress.
                        _compositeDisposable.add(
                            if (isLoaded as Boolean) load.subscribe(
                                {}, { networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
                            ) else load.subscribeWith(
                                NetworkSingleObserver(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL)
                            )
                        )
                    }, {})
            )
        }
    }

    /**
     * Disposing stops both the check and any load it started.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
