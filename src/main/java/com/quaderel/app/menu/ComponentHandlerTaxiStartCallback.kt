/*
 * Returns a callback that, on true, runs onConfirmed and then navigates to the taxi action with
 * the component and sessionId.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation.actions.ActionGlobalTaxiFragment

internal fun ComponentHandler.taxiStartCallback(
    component: ComponentDomainModel,
    activity: MainActivity,
    sessionId: String?,
    onConfirmed: () -> Unit
): (Boolean) -> Unit {
    return {
        if (it) {
            onConfirmed()
            activity.navigateSafely(ActionGlobalTaxiFragment(component, sessionId))
        } else if (sessionId != null) {
            // Only false with a non-null sessionId joins the current event; otherwise nothing
            // happens.
            activity.mainViewModel.joinCurrentEventIfExists()
        }
    }
}
