/*
 * Sends a join request for a whitelist event and reports success as true on requestSentLiveData,
 * or hands the error to networkLiveData.
 */
package com.quaderel.app.ui.global.joinevent.whitelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.usecase.RestDeleteUseCase
import app.networkstate.NetworkErrorLiveData
import io.reactivex.disposables.CompositeDisposable

/** Sends a user's request to be let into a whitelist event. */
class WhiteListViewModel(private val _requestJoinEventUseCase: RestDeleteUseCase) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Only ever posted true; a failure leaves it unchanged.
     */
    val requestSentLiveData = MutableLiveData<Boolean>()
    val networkLiveData = NetworkErrorLiveData()

    fun sendRequestForWhiteList(eventId: Int) {
        // Kept in the disposable so that onCleared can drop a request still running when the model
        // goes away.
        _compositeDisposable.add(
            _requestJoinEventUseCase.requestJoinEvent(eventId).subscribe(
                { requestSentLiveData.postValue(true) },
                { networkLiveData.handleThrowable(it) }
            )
        )
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
