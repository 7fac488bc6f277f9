/*
 * Returns a callback that, on true, runs onConfirmed first and then navigates to the QR code
 * action built from the component and sessionId.
 */
package com.quaderel.app.menu

import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation.actions.ActionGlobalQrCodeFragment

internal fun ComponentHandler.qrCodeStartCallback(
    component: ComponentDomainModel,
    activity: MainActivity,
    sessionId: String?,
    onConfirmed: () -> Unit
): (Boolean) -> Unit {
    return {
        if (it) {
            onConfirmed()
            activity.navigateSafely(
                ActionGlobalQrCodeFragment(
                    component,
                    sessionId
                )
            )
        } else if (sessionId != null) {
            // Reached only when the callback gets false and sessionId is non-null; false with a
            // null sessionId does nothing at all.
            activity.mainViewModel.joinCurrentEventIfExists()
        }
    }
}
