/*
 * Returns a callback that, on true, runs onConfirmed and then navigates to the inbox action with a
 * null argument; false does nothing.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import app.navigation.actions.ActionGlobalInboxFragment

internal fun ComponentHandler.inboxClickCallback(
    onConfirmed: () -> Unit,
    activity: MainActivity
): (Boolean) -> Unit {
    return {
        if (it) {
            onConfirmed()
            activity.navigateSafely(ActionGlobalInboxFragment(null))
        }
    }
}
