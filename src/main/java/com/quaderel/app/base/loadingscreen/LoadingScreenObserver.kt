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
    lifecycleOwner: LifecycleOwner,
    private val loadingScreenController: ProgressVisibility,
    loadingScreenLiveData: LiveData<NetworkUIModel>
) {
    init {
        loadingScreenLiveData.observe(lifecycleOwner) { state ->
            when (state) {
                is LoadingStarted -> loadingScreenController.show()
                is LoadingFinished -> loadingScreenController.hide()
                else -> Unit
            }
        }
    }
}
