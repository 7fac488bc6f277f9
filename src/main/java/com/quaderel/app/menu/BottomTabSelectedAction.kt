package com.quaderel.app.menu

import com.quaderel.app.extension.hideOfflineBanner

/**
 * Action run when a tab in the bottom navigation is selected
 */
internal class BottomTabSelectedAction(val manager: SideNavigationManager) : () -> Unit {

    override fun invoke() {
        // The offline banner is hidden before popping, so the new top-level screen never opens
        // with a stale banner.
        manager.activity.hideOfflineBanner()
        manager.popComponentDestinations()
    }

}
