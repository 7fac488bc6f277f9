package com.quaderel.app.ui.main

import s4.a_2
import s4.e_2

internal class MainActivityCheckIfAppUpdateIsDownloadedListener(
    private val activity: MainActivity
) : (a_2) -> Unit {

    override fun invoke(uptInfo: a_2) {
        when {

            // The b check comes first, so when b is 11 the snackbar wins and the a == 3 branch is
            // skipped.
            uptInfo.b == 11 -> {
                activity.showUpdateCompleteSnackbar()
            }
            // When a is 3, e_2.b is called with update type 1 and this activity.
            uptInfo.a == 3 -> {
                activity.appUpdateManager
                e_2.b(uptInfo, 1, activity)
            }
            else -> { }
        }
    }
}
