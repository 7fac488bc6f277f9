/*
 * Callback that calls completeUpdate on the activity's appUpdateManager when invoked.
 */
package com.quaderel.app.ui.main

internal class MainActivityPopupSnackbarForCompleteUpdateAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.appUpdateManager.completeUpdate()
    }
}
