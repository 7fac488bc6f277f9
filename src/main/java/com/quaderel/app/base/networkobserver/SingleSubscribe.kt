package com.quaderel.app.base.networkobserver

import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Subscribes a view model's request: the loading state goes to loadingScreenLiveData, errors (as
 * far as the mode shows them) to networkLiveData, and the result to doOnSuccess.
 */
fun <T> Single<T>.subscribe(
    networkLiveData: NetworkErrorLiveData,
    loadingScreenLiveData: NetworkErrorLiveData,
    networkObserverMode: NetworkObserverMode = NetworkObserverMode.ALL,
    doOnSuccess: (T) -> Unit
): Disposable = subscribeWith(object : LiveDataSingleObserver<T>(networkLiveData, loadingScreenLiveData, networkObserverMode) {
    override fun handleResult(t: T) = doOnSuccess(t)
})
