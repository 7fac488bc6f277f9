package com.quaderel.app.ui.widget.meetingappbar

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Describes how [MeetingAppBar] is shown: whether it is visible at all, its title,
 * the exit icon mode, the visible buttons as bit flags, the tabs and whether it
 * needs authorization.
 */
class MeetingAppBarConfig : Serializable {

    // Variables
    @StringRes
    var titleRes: Int = 0
    /**
     * 1 shows a back arrow, 2 shows a close icon, and any other value hides the exit button.
     */
    var exitMode: Int = 0
    /**
     * Bit flags read by MeetingAppBar.setupButtons; the helpers below OR bits in and never clear
     * them.
     */
    var buttonFlags: Int = 0
    var tabsVisible: Boolean = false
    var requiresAuthorization: Boolean = false
    var visible = true

    // Methods
    fun enableFilterButton() {
        buttonFlags = buttonFlags or 0x1
    }

    fun enableSearchButton() {
        buttonFlags = buttonFlags or 0x4
    }
}
