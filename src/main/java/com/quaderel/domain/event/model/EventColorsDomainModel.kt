package com.quaderel.domain.event.model

import java.io.Serializable

/**
 * The colours an event brands the app with, as "#RRGGBB" strings; selectedMainColor is the main
 * colour lightened and calendarColor the main colour darkened.
 */
data class EventColorsDomainModel(
    @JvmField val mainColor: String,
    @JvmField val selectedMainColor: String,
    @JvmField val calendarColor: String,
    @JvmField val mainTextColor: String,
    @JvmField val sideMenuBackgroundColor: String,
    @JvmField val menuItemTextColor: String,
    @JvmField val selectedMenuItemTextColor: String,
    @JvmField val selectedMenuItemBackgroundColor: String
) : Serializable
