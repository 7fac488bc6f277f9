package com.quaderel.app.base.loadingscreen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.networkstate.LoadingFinished
import app.networkstate.LoadingStarted
import app.networkstate.NetworkUIModel
import app.ui.loading.ProgressVisibility

/**
 * Binds a screen's loading indicator to its view model's loading stream for the owner's lifetime:
 * shown when a request starts, hidden when it ends. Other states leave it as it is.
 */
class LoadingScreenObserver(
    owner: LifecycleOwner,
    private val visibility: ProgressVisibility,
    loadingLiveData: LiveData<NetworkUIModel>
) {
    init {
        loadingLiveData.observe(owner) { state ->
            when (state) {
                is LoadingStarted -> visibility.show()
                is LoadingFinished -> visibility.hide()
                else -> Unit
            }
        }
    }
}
