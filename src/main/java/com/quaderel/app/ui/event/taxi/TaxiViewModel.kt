/*
 * Drives the taxi orders screen for one event component. setup stores the component and starts
 * loading its orders, and each later request reads the component's eventId and id from that stored
 * value, so nothing is sent before setup. Requests are built with a use case's prepare around a
 * RestApiManager call and handed to observers that report through networkLiveData and
 * loadingScreenLiveData. Each observer is kept in one CompositeDisposable that onCleared disposes.
 * Screen decisions compare order times with a cancellation window in seconds and are posted to
 * stateLiveData, while an onboarding flag is stored per component id in shared preferences.
 */
package com.quaderel.app.ui.event.taxi

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.CancelTaxiRequest
import cn.TaxiOrdersRequest
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import taxi.CancelTaxiUseCase
import taxi.GetTaxiOrdersUseCase
import preferences.TaxiSharedPreferencesRepository
import app.storage.AppPreferences
import org.joda.time.DateTime
import org.joda.time.Seconds
import io.reactivex.disposables.CompositeDisposable
import app.network2.ConnectivityLiveData
import ui.viewmodel.factory.ViewModelResultObserver
import observer.ViewModelRequestObserver
import app.navigation.taxi.TaxiUIModel
import state.StateLiveData
import app.navigation.taxi.ShowError
import app.navigation.taxi.ShowOrders
import app.navigation.taxi.ShowProgress
import app.networkstate.NetworkErrorLiveData

class TaxiViewModel(
    context: Context,
    private val _getTaxiOrdersUseCase: GetTaxiOrdersUseCase,
    private val _cancelTaxiUseCase: CancelTaxiUseCase,
    private val _taxiSharedPreferencesRepository: TaxiSharedPreferencesRepository,
) : ViewModel() {

    /**
     * Collects every subscribed observer so that onCleared can dispose all of them at once; after
     * dispose, RxJava disposes anything added later straight away.
     */
    private val _compositeDisposable = CompositeDisposable()
    val networkLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<TaxiUIModel>()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(context)
    /**
     * Set only by setup; while it is null, loadOrders, cancelTaxi and setOnBoardingShown do
     * nothing and shouldShowOnBoarding returns false.
     */
    private val _componentLiveData = MutableLiveData<ComponentDomainModel?>()
    val ordersLiveData = MutableLiveData<List<TaxiOrderDomainModel>>()

    fun cancelTaxi(taxiOrder: TaxiOrderDomainModel, maxCancellationTime: Int) {
        val pickupTime = DateTime(taxiOrder.date)
        val timeNow = DateTime()
        // Positive when the pickup lies in the past: a pickup 100 s ago gives 100, and one 60 s
        // ahead gives -60, so future pickups always pass the check below.
        val seconds = Seconds.secondsBetween(pickupTime, timeNow).seconds
        // With maxCancellationTime 300, a value of 100 is below 300 and sends the cancel request,
        // while 400 falls to the else branch and posts ShowProgress instead.
        if (seconds < maxCancellationTime) {
            // Without a component from setup no request is made; the cast below throws
            // ClassCastException when the use case's repository is not a RestApiManager.
            _componentLiveData.value?.let { componentDomainModel ->
                val request = _cancelTaxiUseCase.prepare(
                    (_cancelTaxiUseCase.repository as RestApiManager).cancelTaxi(
                        CancelTaxiRequest(
                            componentDomainModel.eventId,
                            componentDomainModel.id,
                            taxiOrder.id
                        )
                    )
                )
                // The order being cancelled is passed to the result observer along with the shared
                // error and loading LiveData, in NetworkObserverMode.ALL.
                val observer = ViewModelResultObserver(
                    this,
                    taxiOrder,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ALL,
                    5
                )
                // Subscribes the observer and keeps it for disposal in onCleared
                request.subscribe(observer)
                _compositeDisposable.add(observer)
            }
        } else {
            stateLiveData.postValue(ShowProgress.INSTANCE)
        }
    }

    fun checkIfAvailableToOrder(maxCancellationTime: Int) {
        // Acts only when connectivity is known and true and ordersLiveData holds a list; in every
        // other case nothing is posted.
        if (connectionLiveData.value != null) {
            connectionLiveData.value?.let {
                if (it) {
                    ordersLiveData.value?.let { ordersList ->
                        if (ordersList.isNotEmpty()) {
                            // The first element is treated as the latest order, so the check below
                            // only means something if the list is ordered newest first.
                            val latestTaxiDomainModel = ordersList.first()
                            val seconds =
                                Seconds.secondsBetween(
                                    DateTime(latestTaxiDomainModel.date),
                                    DateTime()
                                ).seconds
                            // Ordering is allowed again once the latest order is cancelled or its
                            // window has passed. With max 300, an order 600 s old posts
                            // ShowOrders, and one 100 s old that is not cancelled posts ShowError.
                            if (latestTaxiDomainModel.isCancelled || seconds >= maxCancellationTime) {
                                stateLiveData.postValue(ShowOrders.INSTANCE)
                            } else {
                                stateLiveData.postValue(ShowError.INSTANCE)
                            }
                        } else {
                            // With no previous orders, nothing blocks a new one.
                            stateLiveData.postValue(ShowOrders.INSTANCE)
                        }
                    }
                }
            }
        }
    }

    fun loadOrders() {
        _componentLiveData.value?.let { componentDomainModel ->
            val request = _getTaxiOrdersUseCase.prepare(
                (_getTaxiOrdersUseCase.repository as RestApiManager).getTaxiOrders(
                    TaxiOrdersRequest(
                        componentDomainModel.eventId,
                        componentDomainModel.id
                    )
                )
            )
            // Loading uses WITHOUT_OFFLINE, unlike the ALL mode used for cancelling.
            val observer = ViewModelRequestObserver(
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                9
            )
            request.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every observer added by loadOrders and cancelTaxi, which ends their
        // subscriptions when the ViewModel is cleared.
        _compositeDisposable.dispose()
    }

    /**
     * Marks onboarding as seen for this component id with a synchronous commit. Returns the commit
     * result, or null when no component is set, and throws ClassCastException if the repository is
     * not an AppPreferences.
     */
    fun setOnBoardingShown() = _componentLiveData.value?.let {
        (_taxiSharedPreferencesRepository as AppPreferences).preferences.edit()
            .putBoolean("_taxi_onboarding_key_" + it.id, true).commit()
    }

    fun setup(component: ComponentDomainModel) {
        // Uses setValue, so it must run on the main thread, and the component has to be stored
        // before loadOrders reads it.
        _componentLiveData.value = component
        loadOrders()
    }

    /**
     * True only when a component is set and the per-id flag written by setOnBoardingShown is still
     * absent or false.
     */
    fun shouldShowOnBoarding() = _componentLiveData.value?.let {
        !(_taxiSharedPreferencesRepository as AppPreferences).preferences
            .getBoolean("_taxi_onboarding_key_" + it.id, false)
    } ?: false
}
