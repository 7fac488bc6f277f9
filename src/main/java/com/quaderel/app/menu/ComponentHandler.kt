package com.quaderel.app.menu

/** The side menu's component handling; its start and bottom-tab callbacks extend it. */
typealias ComponentHandler = SideNavigationMenu
