/*
 * Returns a callback that, on true, runs onConfirmed and then navigates to the TelvaRen action,
 * which receives only the component.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation.actions.ActionGlobalTelvaRenFragment

internal fun ComponentHandler.telvaRenStartCallback(
    component: ComponentDomainModel,
    activity: MainActivity,
    sessionId: String?,
    onConfirmed: () -> Unit
): (Boolean) -> Unit {
    return {
        if (it) {
            onConfirmed()
            activity.navigateSafely(ActionGlobalTelvaRenFragment(component))
        } else if (sessionId != null) {
            // sessionId is not passed to navigation; it only decides whether false joins the
            // current event.
            activity.mainViewModel.joinCurrentEventIfExists()
        }
    }
}
