/*
 * Opens the banner screen through navigateSafely for each non-null ShowBanner event, passing the
 * event's data to the navigation action.
 */
package com.quaderel.app.ui.main

import app.dispatch.MainUIModel
import androidx.navigation.NavOptions
import com.quaderel.app.extension.navigateSafely
import app.navigation.actions.ActionGlobalBannerActivity

internal class MainActivityBannerObserver(
    private val receiver: MainActivity
) : (MainUIModel.ShowBanner?) -> Unit {

    override fun invoke(it: MainUIModel.ShowBanner?) {
        // A null event is skipped, and single-top launch avoids stacking a second copy when the
        // banner destination is already on top.
        it?.let { event ->
            receiver.navigateSafely(
                ActionGlobalBannerActivity(event.data),
                NavOptions.Builder().setLaunchSingleTop(true).build()
            )
        }
    }
}
