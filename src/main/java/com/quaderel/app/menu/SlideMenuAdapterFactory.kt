/*
 * Builds a fresh SlideMenuAdapter on every call, handing it the manager's
 * componentSelectedListener as its constructor argument.
 */
package com.quaderel.app.menu

import app.menu.SlideMenuAdapter

/**
 * Creates [SlideMenuAdapter] from [SideNavigationMenu]
 */
internal class SlideMenuAdapterFactory(
    val manager: SideNavigationMenu
) : () -> SlideMenuAdapter {

    override fun invoke(): SlideMenuAdapter {
        return SlideMenuAdapter(manager.componentSelectedListener)
    }

}
