/*
 * Opens the event tag picker through navigateSafely for each non-null ShowEventTagPicker event,
 * passing the event's data to the navigation action.
 */
package com.quaderel.app.ui.main

import app.dispatch.MainUIModel
import androidx.navigation.NavOptions
import com.quaderel.app.extension.navigateSafely
import app.navigation.actions.ActionGlobalEventTagPickerActivity

internal class MainActivityEventTagPickerObserver(
    private val receiver: MainActivity
) : (MainUIModel.ShowEventTagPicker?) -> Unit {

    override fun invoke(it: MainUIModel.ShowEventTagPicker?) {
        // A null event is skipped, and single-top launch avoids stacking a second copy when the
        // picker destination is already on top.
        it?.let { event ->
            receiver.navigateSafely(
                ActionGlobalEventTagPickerActivity(event.data),
                NavOptions.Builder().setLaunchSingleTop(true).build()
            )
        }
    }
}
