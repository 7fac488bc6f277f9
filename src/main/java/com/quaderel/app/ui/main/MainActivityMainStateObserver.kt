/*
 * Forwards every MainUIModel it is invoked with, unchanged, to the activity's
 * updateMainActivityState method.
 */
package com.quaderel.app.ui.main

import app.dispatch.MainUIModel

internal class MainActivityMainStateObserver(
    private val receiver: MainActivity
) : (MainUIModel) -> Unit {

    override fun invoke(it: MainUIModel) {
        receiver.updateMainActivityState(it)
    }
}
