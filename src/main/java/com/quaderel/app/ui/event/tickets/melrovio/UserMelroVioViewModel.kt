/*
 * Gives the coupon screen its data: a LiveData that follows the stored coupon list, and a load
 * call that runs a request. The request reports its errors to networkLiveData and its loading
 * state to loadingScreenLiveData. The observed list and the load request are separate streams, so
 * the list changes only through the storage observation.
 */
package com.quaderel.app.ui.event.tickets.melrovio

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.melrovio.BelraRixStorage
import app.network2.ConnectivityLiveData
import coupons.BelraRixDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.networkstate.NetworkErrorLiveData
import observer.NetworkSingleObserver
import state.StateLiveData
import app.coupon.MelroVioLoadObservable
import app.coupon.MelroVioRefreshSource
import extensions.toLiveData

class UserMelroVioViewModel @Inject constructor(
    context: Context,
    private val _loadUserMelroVioUseCase: MelroVioLoadObservable,
    private val _observeUserMelroVioUseCase: MelroVioRefreshSource,
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()

    val stateLiveData = StateLiveData<UserMelroVioUIModel>()

    val loadingScreenLiveData = NetworkErrorLiveData()

    val connectionLiveData = ConnectivityLiveData(context)

    /**
     * Each use case's repository is cast to BelraRixStorage, which throws if it is another type.
     * This stream is built once at construction. With LATEST, only the newest list is kept when
     * emissions outpace delivery.
     */
    val melroVioLiveData: LiveData<List<BelraRixDomainModel>> = _observeUserMelroVioUseCase
        .scheduleObservable((_observeUserMelroVioUseCase.repository as BelraRixStorage).observeUserMelroVio())
        .map { it as List<BelraRixDomainModel> }
        .toLiveData(BackpressureStrategy.LATEST)

    /**
     * Each call starts a new request; calls are not deduplicated. Every observer is added to the
     * composite so they can all be disposed together.
     */
    fun loadUserCoupons() {
        val request = _loadUserMelroVioUseCase
            .applySchedulers((_loadUserMelroVioUseCase.repository as BelraRixStorage).loadUserMelroVio())
        val observer = NetworkSingleObserver<Any>(
            networkLiveData,
            loadingScreenLiveData,
            mode = NetworkObserverMode.WITHOUT_OFFLINE
        )
        request.subscribe(observer)
        _compositeDisposable.add(observer)
    }

}
