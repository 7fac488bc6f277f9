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
) : Serializable {

    /** The main colour, as the screens name it when they paint buttons and headers. */
    val primaryColor: String get() = mainColor

    /** The colour drawn on the main colour (button text, selected items' background). */
    val secondaryColor: String get() = mainTextColor

    val backgroundColor: String get() = mainColor

    val textColor: String get() = mainTextColor

    val buttonTextColor: String get() = mainTextColor

    val buttonColor: String get() = mainColor

    val color: String get() = mainColor

    val textOnPrimaryColor: String get() = mainTextColor

    val primaryTextColor: String get() = mainTextColor

    /** The colour that marks chosen items (quiz answers, pickers). */
    val accentColor: String get() = mainColor

    /** The accent as text on a white background: the darkened main colour. */
    val textAccentColorOnWhite: String get() = calendarColor
}
