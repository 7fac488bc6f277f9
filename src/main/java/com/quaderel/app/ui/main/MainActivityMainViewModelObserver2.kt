package com.quaderel.app.ui.main

import app.dispatch.MainUIModel

/**
 * Same forwarding as observer 1; each model goes straight to updateMainActivityState.
 */
internal class MainActivityMainViewModelObserver2(
    private val receiver: MainActivity
) : (MainUIModel) -> Unit {

    override fun invoke(it: MainUIModel) {
        receiver.updateMainActivityState(it)
    }
}
