/*
 * Error consumer that hands each throwable to NetworkErrorLiveData together with the view model's
 * network live data.
 */
package com.quaderel.app.ui.main

import app.networkstate.NetworkErrorLiveData

class PrepareEventNetworkErrorHandler(private val viewModel: MainViewModel) : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) =
        NetworkErrorLiveData.handleThrowable(viewModel.networkLiveData, error)

}
