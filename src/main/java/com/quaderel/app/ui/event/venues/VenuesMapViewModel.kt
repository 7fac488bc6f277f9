/*
 * Loads an event's venues from the database, builds one category filter per distinct venue
 * category, and publishes the venues that pass the checked filters through venuesLiveData, sorted
 * by distance and then name. Location updates recompute every venue's distance and rerun the
 * filtering, while filterVenues replaces the filter list with the popup's result. getVenuesFilters
 * and filterVenues rely on getVenuesFromComponent having delivered its first result, since that
 * sets the lateinit lists. All subscriptions share one CompositeDisposable, which is disposed when
 * the ViewModel is cleared.
 */
package com.quaderel.app.ui.event.venues

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.filter.FilterItem
import app.navigation.venues.FiltersStateUpdate
import app.navigation.venues.ShowFilterPopup
import app.storage.AppPreferences
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel
import venues.GetVenuesDomainBody
import venues.GetVenuesFromComponentFromDBDomainBody
import venues.GetVenuesFromDbUseCase
import venues.LoadVenuesUseCase
import state.StateLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class VenuesMapViewModel(
    private val _storageManager: AppPreferences,
    private val _getVenuesFromDBUseCase: GetVenuesFromDbUseCase,
    private val _loadVenuesUseCase: LoadVenuesUseCase
) : ViewModel() {

    private lateinit var _allVenues: List<VenueDomainModel>
    private lateinit var _filterItems: List<FilterItem>
    private lateinit var _filteredVenues: List<VenueDomainModel>

    val venuesLiveData = StateLiveData<List<VenueDomainModel>>()
    private lateinit var _venuesCategories: List<VenuesCategoryDomainModel>

    val filtersLiveData = MutableLiveData<ShowFilterPopup?>()
    val filtersStateLiveData = MutableLiveData<FiltersStateUpdate>()

    private val compositeDisposable = CompositeDisposable()

    private fun isNotFilteredOutInCategories(venueDomainModel: VenueDomainModel): Boolean {
        // A venue passes only if a checked filter has the same id as its category's filterId, so a
        // venue whose category has no filter item is dropped.
        return _filterItems.any { it.id == venueDomainModel.category.filterId && it.isChecked }
    }

    // Filters count as applied when at least one category is unchecked
    private fun areFiltersApplied(): Boolean {
        // The isInitialized check makes this return false before any filters exist, instead of
        // throwing.
        return this::_filterItems.isInitialized && _filterItems.any { !it.isChecked }
    }

    private fun updateInitialFilters(selectedCategoryId: Int) {
        _filterItems.forEach {
            // Ids are compared as strings. For example, selectedCategoryId 3 leaves only the item
            // with id "3" untouched and unchecks all others.
            if (it.id != selectedCategoryId.toString()) {
                it.isChecked = false
            }
        }
    }

    private fun getFilteredVenues() {
        _filteredVenues = _allVenues
            .filter { isNotFilteredOutInCategories(it) }
            .sortedWith(compareBy(VenueDomainModel::distanceInKilometers, VenueDomainModel::name))
        venuesLiveData.postValue(_filteredVenues)
        filtersStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
    }

    // Haversine great-circle distance in kilometres
    private fun updateVenuesDistanceFrom(location: Location) {
        // Both lists are read by getFilteredVenues, so locations that arrive before the database
        // result are ignored.
        if (!this::_allVenues.isInitialized || !this::_filterItems.isInitialized) return
        _allVenues.forEach { venue ->
            val venueLatitude = venue.latitude
            val venueLongitude = venue.longitude
            val earthRadiusInKm = 6371.0
            val latDiff = Math.toRadians(location.latitude - venueLatitude)
            val lngDiff = Math.toRadians(location.longitude - venueLongitude)
            // For two points one degree of latitude apart on the same meridian, latDiff is about
            // 0.01745 and lngDiff is 0. That gives a of about 7.6e-5, c of about 0.01745 radians,
            // and a distance of about 111.2 km.
            val a = sin(latDiff / 2) * sin(latDiff / 2) +
                cos(Math.toRadians(location.latitude)) * cos(
                Math.toRadians(venueLatitude)
            ) * sin(lngDiff / 2) * sin(
                lngDiff / 2
            )
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            // The venue object is updated in place, so the next sort by distance sees the new
            // values.
            venue.distanceInKilometers = earthRadiusInKm * c
        }
        getFilteredVenues()
    }

    fun filterVenues(filters: List<FilterItem>) {
        _filterItems = filters
        getFilteredVenues()
    }

    fun getVenuesFilters() {
        // Each item is copied, so edits in the popup leave _filterItems unchanged until
        // filterVenues is called with the result.
        filtersLiveData.postValue(ShowFilterPopup(ArrayList(_filterItems.map { it.copy() })))
    }

    fun getVenuesFromComponent(eventId: Int, initialCategoryId: Int) {
        val body = GetVenuesFromComponentFromDBDomainBody(eventId)
        compositeDisposable.add(
            _getVenuesFromDBUseCase.execute(body)
            .subscribe { venues ->
                this._allVenues = venues.sortedBy { v -> v.name }
                _venuesCategories = venues.map { venue -> venue.category }.distinct()
                _filterItems = _venuesCategories.map { category ->
                    FilterItem(category.filterId, category.filterName, category.filterColor)
                }.sortedBy { item: FilterItem -> item.name }
                // -1 means no preselected category. All venues are shown in name order, and the
                // filter state reports whether any item is unchecked.
                if (initialCategoryId == -1) {
                    venuesLiveData.postValue(_allVenues)
                    filtersStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
                } else {
                    updateInitialFilters(initialCategoryId)
                    getFilteredVenues()
                }
            }
        )
    }

    fun loadVenuesCategories(eventId: Int) {
        // Nothing is loaded when no current event id is stored. The stored id goes in as the first
        // body argument through toInt, next to the given eventId.
        _storageManager.currentEventId?.let { componentId ->
            compositeDisposable.add(
                _loadVenuesUseCase.execute(GetVenuesDomainBody(componentId.toInt(), eventId))
                .subscribe({
                }, {
                })
            )
        }
    }

    fun observeLocation(context: Context) {
        // Each call adds another subscription, and every emitted Location recomputes distances and
        // republishes the filtered list.
        val locationUpdateObservable: Observable<Location> = LocationUpdates(context)
        compositeDisposable.add(
            locationUpdateObservable
            .subscribe { location: Location ->
                updateVenuesDistanceFrom(location)
            }
        )
    }

    override fun onCleared() {
        // Disposing ends the database and location subscriptions, so they no longer post to this
        // ViewModel's LiveData.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
