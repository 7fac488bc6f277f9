/*
 * Holds the venue category list for one event component and starts loading that component's
 * venues. setup stores the component in a LiveData, and switchMap turns it into a live stream of
 * stored categories with a "show all" entry put first. A load then runs, and how it reports
 * depends on whether the component's data was loaded before. Errors go to networkLiveData, and a
 * first load also drives loadingScreenLiveData. All subscriptions share one CompositeDisposable,
 * which onCleared disposes.
 */
package com.quaderel.app.ui.event.venues

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.venues.VenuesStorage
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel
import com.quaderel.viamedica.R
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import observer.NetworkSingleObserver
import app.networkstate.NetworkErrorLiveData
import extensions.toLiveData
import venues.GetVenuesDomainBody
import venues.ObserveVenuesCategoriesDomainBody
import venuemodels.VenuesCategoryWithCount
import venues.LoadVenuesUseCase
import venueusecases.ObserveVenuesCategoriesUseCase

class VenuesViewModel(
    private val _context: Context,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase,
    private val _loadVenuesUseCase: LoadVenuesUseCase,
    private val _observeVenuesCategoriesUseCase: ObserveVenuesCategoriesUseCase
) : ViewModel() {

    /**
     * Holds both the outer check subscription and each nested venue-load subscription, so clearing
     * the ViewModel stops either stage.
     */
    private val _compositeDisposable = CompositeDisposable()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Only passed to the observer used when the component has not been loaded yet, so only a first
     * load drives this LiveData.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Source for venueCategoriesLiveData: each new value replaces the category stream observed for
     * the previous component.
     */
    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()

    /**
     * Each list the storage emits is mapped to a new list, and only the latest one is kept as
     * LiveData (LATEST backpressure) if the observer falls behind.
     */
    val venueCategoriesLiveData: LiveData<List<VenuesCategoryWithCount>> =
        Transformations.switchMap(_componentLiveData) { component ->
            _observeVenuesCategoriesUseCase
                .scheduleObservable(
                    (_observeVenuesCategoriesUseCase.repository as VenuesStorage)
                        .observeVenuesCategoriesWithCount(ObserveVenuesCategoriesDomainBody(component.id)) as Observable<List<VenuesCategoryWithCount>>
                )
                .map<List<VenuesCategoryWithCount>> { categories ->
                    val allCategoriesCount = categories.foldRight(0) { category, count -> count + category.count }
                    // the "show all" entry is put in front of the stored categories
                    val showAllCategory = VenuesCategoryWithCount(
                        VenuesCategoryDomainModel(
                            -1,
                            component.id,
                            _context.getString(R.string.venues_category_title_show_all),
                            -1
                        ),
                        allCategoriesCount
                    )
                    // foldRight sums every category's count into the show-all entry, whose id
                    // fields are -1. For example, counts 3 and 5 give [Show all (8), A (3), B
                    // (5)], and an empty list gives just the show-all entry with 0.
                    categories.toMutableList().apply { add(0, showAllCategory) }
                }
                .toLiveData(BackpressureStrategy.LATEST)
        }

    fun loadVenuesCategories(component: ComponentDomainModel) {
        // First asks whether the component's data is already loaded, and the answer decides how
        // the venue load reports progress and errors.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase
                .loadComponent(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoadedComponent: Any? ->
                    _compositeDisposable.add(
                        _loadVenuesUseCase
                            .execute(GetVenuesDomainBody(component.eventId, component.id))
                            .let { single ->
                                if (isLoadedComponent as Boolean) {
                                    // Already loaded: success is ignored and only errors are sent,
                                    // in WITHOUT_OFFLINE mode instead of ALL.
                                    single.subscribe({ }, { networkLiveData.dispatchError(it as Throwable, NetworkObserverMode.WITHOUT_OFFLINE) })
                                } else {
                                    // Not loaded yet: this observer gets both the network and the
                                    // loading-screen LiveData in ALL mode.
                                    NetworkSingleObserver<Any>(
                                        networkLiveData,
                                        loadingScreenLiveData,
                                        NetworkObserverMode.ALL
                                    ).also { single.subscribe(it) }
                                }
                            }
                    )
                }, {
                    // A failing check is reported in ALL mode, and no venue load is started.
                    networkLiveData.dispatchError(it as Throwable, NetworkObserverMode.ALL)
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added above, including nested loads still running.
        _compositeDisposable.dispose()
    }

    fun setup(component: ComponentDomainModel) {
        // Set before loading, so venueCategoriesLiveData switches to this component first. Calling
        // setup again for another component replaces the stream, but earlier load subscriptions
        // stay in the composite.
        _componentLiveData.value = component
        loadVenuesCategories(component)
    }
}
