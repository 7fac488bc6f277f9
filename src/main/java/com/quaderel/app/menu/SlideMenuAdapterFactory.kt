package com.quaderel.app.menu

import app.menu.SlideMenuAdapter

/**
 * Creates [SlideMenuAdapter] from [SideNavigationManager2]
 */
internal class SlideMenuAdapterFactory(
    val manager: SideNavigationManager2
) : () -> SlideMenuAdapter {

    /**
     * Each call builds a new adapter bound to the manager's current listener.
     */
    override fun invoke(): SlideMenuAdapter {
        return SlideMenuAdapter(manager.componentSelectedListener)
    }

}
