package com.quaderel.app.ui.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

internal class MainActivityCheckIfAppUpdateIsDownloadedListener(
    private val activity: MainActivity
) : (AppUpdateInfo) -> Unit {

    override fun invoke(uptInfo: AppUpdateInfo) {
        when {

            // The install status check comes first, so when it is 11 (downloaded) the snackbar wins
            // and the availability 3 branch is skipped.
            uptInfo.installStatus() == 11 -> {
                activity.showUpdateCompleteSnackbar()
            }
            // When an update is in progress (3), the update flow is resumed with update type 1.
            uptInfo.updateAvailability() == 3 -> {
                activity.appUpdateManager.startUpdateFlow(uptInfo, activity, AppUpdateOptions.defaultOptions(1))
            }
            else -> { }
        }
    }
}
