/*
 * Holds the admin panel's LiveData for UI state and network status, plus an Rx disposable
 * container that onCleared empties.
 */
package com.quaderel.app.ui.event.admin

import androidx.lifecycle.ViewModel
import app.networkstate.NetworkErrorLiveData
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData

class AdminPanelViewModel : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    val stateLiveData = StateLiveData<AdminPanelUIModel>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Clear the disposables held by this view model
     */
    override fun onCleared() {
        // clear() disposes the current subscriptions but leaves the container usable.
        _compositeDisposable.clear()
        super.onCleared()
    }

}
