package com.quaderel.app.ui.main

internal class MainActivityMainViewModelObserver12(
    private val receiver: MainActivity
) : (Boolean?) -> Unit {

    /**
     * Passes the value through as it is, including null.
     */
    override fun invoke(it: Boolean?) {
        receiver.onAuthorizationStatusChanged(it)
    }
}
