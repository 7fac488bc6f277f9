/*
 * Manages the taxi order screen. loadTaxiDestinations fetches the destinations for a component,
 * and selectStartPoint checks a tapped pickup point against a circle and resolves its address only
 * if the point lies inside. The marker and list handlers pick an end point from the loaded
 * destinations. Each request is built with a use case's prepare around a RestApiManager call,
 * subscribed with an observer that reports through networkLiveData and loadingScreenLiveData, and
 * kept in a CompositeDisposable that onCleared disposes. Selections and view modes are published
 * with postValue, so these methods can be called from any thread.
 */
package com.quaderel.app.ui.event.taxi.order

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.LatLonRequest
import cn.TaxiDestinationsRequest
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.taxi.order.TaxiOrderUIModel.TaxiOrderStartPoint
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import taxi.GetAddressFromLatLonUseCase
import taxi.GetTaxiDestinationsUseCase
import io.reactivex.disposables.CompositeDisposable
import app.network2.ConnectivityLiveData
import observer.ViewModelRequestObserver
import state.StateLiveData
import app.networkstate.NetworkErrorLiveData
import app.taxi.TaxiOrderDefaultState
import app.taxi.TaxiOrderErrorState
import app.taxi.TaxiOrderLoadingState
import app.taxi.TaxiOrderStartPointRequest
import app.taxi.TaxiOrderViewState

class TaxiOrderViewModel(
    context: Context,
    private val _getTaxiDestinationsUseCase: GetTaxiDestinationsUseCase,
    private val _getAddressFromLatLonUseCase: GetAddressFromLatLonUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(context)
    val stateLiveData = StateLiveData<TaxiOrderViewState>()
    /**
     * Starts in the default state, which setDestinationView posts again; setPickupView switches it
     * to the loading state.
     */
    val viewLiveData = MutableLiveData<TaxiOrderViewState>(TaxiOrderDefaultState.INSTANCE)
    val taxiDestinationsLiveData = MutableLiveData<List<TaxiDestinationDomainModel>>()
    /**
     * Cleared to null by deselectStartPoint.
     */
    val startPointLiveData = MutableLiveData<TaxiOrderStartPoint?>()
    val endPointLiveData = MutableLiveData<TaxiDestinationDomainModel?>()

    private fun isStartPointValid(
        lat: Double,
        lon: Double,
        centerLat: Double,
        centerLon: Double,
        maxDistanceInMeters: Int
    ): Boolean {
        // Location.distanceBetween writes the distance in meters into the first slot, so a
        // one-element array is enough.
        val results = floatArrayOf(0f)
        Location.distanceBetween(
            lat,
            lon,
            centerLat,
            centerLon,
            results
        )

        // Strict comparison: with a radius of 300, a point 250 m from the center is valid and one
        // exactly 300 m away is not.
        return results[0] < maxDistanceInMeters
    }

    fun deselectStartPoint() {
        // Posts only when a point is selected, so observers do not receive a redundant null.
        if (startPointLiveData.value != null) {
            startPointLiveData.postValue(null)
        }
    }

    fun loadTaxiDestinations(component: ComponentDomainModel) {
        val request = _getTaxiDestinationsUseCase.prepare(
            (_getTaxiDestinationsUseCase.repository as RestApiManager).getTaxiDestinations(
                TaxiDestinationsRequest(
                    component.eventId,
                    component.id
                )
            )
        )
        val observer = ViewModelRequestObserver(
            this,
            networkLiveData,
            loadingScreenLiveData,
            NetworkObserverMode.ALL,
            10
        )
        // Subscribes the observer and keeps it for disposal in onCleared
        request.subscribe(observer)
        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends every destination and address subscription that is still open.
        _compositeDisposable.dispose()
    }

    fun onMarkerSelection(destinationPointId: Int?) {
        // A null id, a destination list that is not loaded, or an id with no match all post null,
        // which clears the end point.
        endPointLiveData.postValue(taxiDestinationsLiveData.value?.firstOrNull { it.id == destinationPointId })
    }

    fun selectStartPoint(
        latitude: Double,
        longitude: Double,
        startCenterLatitude: Double,
        startCenterLongitude: Double,
        startRadius: Int
    ) {
        // Only points inside the allowed circle trigger the address lookup; any other point posts
        // TaxiOrderErrorState without a network call.
        if (isStartPointValid(
                latitude,
                longitude,
                startCenterLatitude,
                startCenterLongitude,
                startRadius
            )
        ) {
            val request = _getAddressFromLatLonUseCase.prepare(
                (_getAddressFromLatLonUseCase.repository as RestApiManager).getAddressFromLatLon(
                    LatLonRequest(
                        latitude,
                        longitude
                    )
                )
            )
            // The tapped coordinates are passed to the observer along with the ViewModel and the
            // shared error and loading LiveData.
            val observer = TaxiOrderStartPointRequest(
                this,
                latitude,
                longitude,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ALL
            )
            request.subscribe(observer)
            _compositeDisposable.add(observer)
        } else {
            stateLiveData.postValue(TaxiOrderErrorState.INSTANCE)
        }
    }

    fun setDestinationOnPosition(position: Int) {
        // Posts null when destinations are not loaded yet; a position outside the list throws
        // IndexOutOfBoundsException.
        endPointLiveData.postValue(taxiDestinationsLiveData.value?.get(position))
    }

    fun setDestinationView() {
        viewLiveData.postValue(TaxiOrderDefaultState.INSTANCE)
    }

    /**
     * Posts TaxiOrderLoadingState as the pickup view mode; setDestinationView switches back to the
     * default state.
     */
    fun setPickupView() {
        viewLiveData.postValue(TaxiOrderLoadingState.INSTANCE)
    }
}
