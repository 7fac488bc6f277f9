package com.quaderel.app.ui.event.walks

import android.view.View
import android.view.ViewGroup
import com.quaderel.app.extension.findMainNavController
import com.quaderel.viamedica.R
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the side header's availability button opens the meeting availability, which takes a new range. */
class AvailabilityWalkTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData())
    }

    /** The event's day shows with one range; a range is added, and accepting saves them and closes the screen. */
    @Test
    fun rangeIsAddedAndAccepted() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        val button = main.findViewById<View>(R.id.side_menu_availability_button)
        AppDriver.waitUntil("the availability button shows") { button.visibility == View.VISIBLE }
        button.performClick()
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the availability screen with a range") {
            nav.currentDestination?.id == R.id.availabilityFragment &&
                (main.findViewById<ViewGroup>(R.id.availability_seek_bars_container_linear_layout)?.childCount ?: 0) >= 1
        }
        val ranges = main.findViewById<ViewGroup>(R.id.availability_seek_bars_container_linear_layout)
        val before = ranges.childCount
        main.findViewById<View>(R.id.availability_add_new_range_button).performClick()
        AppDriver.waitUntil("a range is added") { ranges.childCount == before + 1 }
        main.findViewById<View>(R.id.availability_accept_button).performClick()
        AppDriver.waitUntil("saved and closed") { nav.currentDestination?.id != R.id.availabilityFragment }
    }
}
