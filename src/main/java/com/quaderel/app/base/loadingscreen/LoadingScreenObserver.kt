package com.quaderel.app.base.loadingscreen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.networkstate.LoadingFinished
import app.networkstate.LoadingStarted
import app.networkstate.NetworkUIModel
import app.ui.loading.ProgressVisibility

/**
 * Binds a screen's loading indicator to its view model's loading stream for the owner's lifetime:
 * shown when a request starts, hidden when it ends. Other states leave it as it is.
 */
class LoadingScreenObserver(
    lifecycleOwner: LifecycleOwner,
    private val loadingScreenController: ProgressVisibility,
    private val loadingScreenLiveData: LiveData<NetworkUIModel>
) {
    private val observer = Observer<NetworkUIModel> { state ->
        when (state) {
            is LoadingStarted -> loadingScreenController.show()
            is LoadingFinished -> loadingScreenController.hide()
            else -> Unit
        }
    }

    init {
        loadingScreenLiveData.observe(lifecycleOwner, observer)
    }

    /** Stops following the loading stream; the indicator keeps what it shows. */
    fun stopObserving() {
        loadingScreenLiveData.removeObserver(observer)
    }
}
