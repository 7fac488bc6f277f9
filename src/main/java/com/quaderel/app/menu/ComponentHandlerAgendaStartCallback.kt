package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation.actions.ActionGlobalAttendeesFragment

/**
 * Returns a callback: on true it opens the attendees list for this component; on false it joins
 * the current event only when sessionId is non-null.
 */
internal fun ComponentHandler.agendaStartCallback(
    component: ComponentDomainModel,
    activity: MainActivity,
    sessionId: String?,
    onConfirmed: () -> Unit
): (Boolean) -> Unit {
    return {
        if (it) {
            // onConfirmed runs before navigation on the true path only.
            onConfirmed()
            activity.navigateSafely(
                ActionGlobalAttendeesFragment(component.eventId, component.id, -1, component.label, -1, sessionId)
            )
        } else if (sessionId != null) {
            // A null sessionId on false leaves the caller where it was, with no join.
            activity.mainViewModel.joinCurrentEventIfExists()
        }
    }
}
