/*
 * Returns a callback that, on true, runs onConfirmed and then navigates through an argument-free
 * action built from the global notifications action ID; false does nothing.
 */
package com.quaderel.app.menu

import androidx.navigation.ActionOnlyNavDirections
import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R

internal fun ComponentHandler.notificationsClickCallback(
    onConfirmed: () -> Unit,
    activity: MainActivity
): (Boolean) -> Unit {
    return {
        if (it) {
            onConfirmed()
            activity.navigateSafely(ActionOnlyNavDirections(R.id.action_global_notificationsFragment))
        }
    }
}
