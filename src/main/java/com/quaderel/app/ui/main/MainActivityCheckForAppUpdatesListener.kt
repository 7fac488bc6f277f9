package com.quaderel.app.ui.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

internal class MainActivityCheckForAppUpdatesListener(
    private val activity: MainActivity
) : (AppUpdateInfo) -> Unit {

    /**
     * Never calls startAppUpdate when no update is available, and does nothing when neither update
     * type is allowed.
     */
    override fun invoke(it: AppUpdateInfo) {
        // update type 1 is preferred once the update priority reaches 4, otherwise type 0 is used
        when {
            // Type 1 is tried first, but only when the priority is at least 4 and type 1 is
            // allowed; otherwise it falls through to type 0.
            it.updateAvailability() == 2
                    && it.updatePriority() >= 4
                    && it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)) -> {
                activity.startAppUpdate(
                    appUpdateInfo = it,
                    updateType = 1
                )
            }
            it.updateAvailability() == 2
                    && it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0)) -> {
                activity.startAppUpdate(
                    appUpdateInfo = it,
                    updateType = 0
                )
            }
        }
    }
}
