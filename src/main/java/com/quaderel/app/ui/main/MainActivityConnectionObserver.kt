/*
 * On a true flag, triggers sendSessionAttendancesIfExists; false does nothing, and null throws at
 * the !!.
 */
package com.quaderel.app.ui.main

internal class MainActivityConnectionObserver(
    private val receiver: MainActivity
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        if (it!!) {
            receiver.mainViewModel.sendSessionAttendancesIfExists()
        }
    }
}
