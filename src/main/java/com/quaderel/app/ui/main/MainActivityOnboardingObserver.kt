package com.quaderel.app.ui.main

import app.dispatch.MainUIModel

/**
 * Same forwarding as MainActivityMainStateObserver; each model goes straight to updateMainActivityState.
 */
internal class MainActivityOnboardingObserver(
    private val receiver: MainActivity
) : (MainUIModel) -> Unit {

    override fun invoke(it: MainUIModel) {
        receiver.updateMainActivityState(it)
    }
}
