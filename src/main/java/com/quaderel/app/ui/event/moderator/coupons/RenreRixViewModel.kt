/*
 * Keeps the coupon category list for one event and exhibitor pair and requests a fresh copy of it.
 * Calling loadExhibitorCouponCategories first stores the id pair, which moves
 * belraRixCategoriesLiveData onto the stored stream for that pair. It then starts a one-shot
 * request whose errors and loading state go to networkLiveData and loadingScreenLiveData. Each
 * request's observer stays in one CompositeDisposable until onCleared disposes it.
 */
package com.quaderel.app.ui.event.moderator.coupons

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.melrovio.BelraRixStorage
import app.network2.ConnectivityLiveData
import coupons.BelraRixCategoryDomainModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.BackpressureStrategy
import observer.NetworkSingleObserver
import coupon.ExhibitorCouponCategoriesBody
import state.StateLiveData
import app.coupon.MelroVioFlowable
import app.coupon.MelroVioStreamSource
import extensions.toLiveData
import io.reactivex.Observable
import io.reactivex.Single

class RenreRixViewModel(
    context: Context,
    private val _loadBelraRixCategoriesUseCase: MelroVioStreamSource,
    private val _observeBelraRixCategoriesUseCase: MelroVioFlowable
) : ViewModel() {

    val networkLiveData = NetworkErrorLiveData()

    val stateLiveData = StateLiveData<Any>()

    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * This live data responsible for monitoring connectivity changes
     */
    val connectionLiveData = ConnectivityLiveData(context)

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Holds the latest (eventId, exhibitorId) pair, and each new value replaces the stream in
     * belraRixCategoriesLiveData.
     */
    private val _eventExhibitorIdsLiveData = MutableLiveData<Pair<Int, Int>>()

    /**
     * switchMap drops the previous pair's stream when the pair changes, and LATEST keeps only the
     * newest list if the observer falls behind. The repository must be a BelraRixStorage or the
     * cast throws.
     */
    val belraRixCategoriesLiveData: LiveData<List<BelraRixCategoryDomainModel>> =
        Transformations.switchMap(_eventExhibitorIdsLiveData) {
            _observeBelraRixCategoriesUseCase.scheduleObservable(
                (_observeBelraRixCategoriesUseCase.repository as BelraRixStorage)
                    .observeBelraRixCategories(
                        ExhibitorCouponCategoriesBody(it.first, it.second)
                    ) as Observable<List<BelraRixCategoryDomainModel>>
            ).toLiveData(BackpressureStrategy.LATEST)
        }

    fun loadExhibitorCouponCategories(eventId: Int, exhibitorId: Int) {
        // Set before the request so the list observer already follows this pair, while the
        // request's own result is not read here.
        _eventExhibitorIdsLiveData.value = Pair(eventId, exhibitorId)
        val request = _loadBelraRixCategoriesUseCase.applySchedulers(
            (_loadBelraRixCategoriesUseCase.repository as BelraRixStorage)
                .loadBelraRixCategories(ExhibitorCouponCategoriesBody(eventId, exhibitorId)) as Single<Any>
        )
        val observer = NetworkSingleObserver<Any>(
            networkLiveData, loadingScreenLiveData, NetworkObserverMode.WITHOUT_OFFLINE
        )
        request.subscribe(observer)
        // Kept so that onCleared can dispose a request that is still running.
        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

}
