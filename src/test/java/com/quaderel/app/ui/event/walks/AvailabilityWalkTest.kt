package com.quaderel.app.ui.event.walks

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the side header's availability button opens the meeting availability, which takes a new range. */
class AvailabilityWalkTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData())
    }

    /** Anna opens the availability screen from the side menu (opened with the home tab tapped again, as a user does) and sees two free ranges, [what] they are. */
    private fun openAvailability(what: String) = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days").also { main ->
        val button = main.findViewById<View>(R.id.side_menu_availability_button)
        AppDriver.waitUntil("the availability button shows") { button.visibility == View.VISIBLE }
        AppDriver.openSideMenu(main)
        AppDriver.tap(button)
        AppDriver.waitUntil(what) {
            main.findMainNavController().currentDestination?.id == R.id.availabilityFragment &&
                (main.findViewById<ViewGroup>(R.id.availability_seek_bars_container_linear_layout)?.childCount ?: 0) == 2
        }
    }

    /** The event's day shows the free ranges around Anna's busy time; a range is added, and accepting saves them and closes the screen. */
    @Test
    fun rangeIsAddedAndAccepted() {
        // Anna is busy from 10:00 to 12:00 on the event's day, which leaves two free ranges
        val busy = AppDriver.server.store.add("unavailabilities", JsonParser.parseString("""{"event_id":1,"owner_id":"u-anna",
            "unavailability_from":"2027-03-10T10:00:00+01:00","unavailability_to":"2027-03-10T12:00:00+01:00"}""").asJsonObject)
        val main = openAvailability("the availability screen with a range")
        val nav = main.findMainNavController()
        val ranges = main.findViewById<ViewGroup>(R.id.availability_seek_bars_container_linear_layout)
        val before = ranges.childCount
        AppDriver.tap(main.findViewById(R.id.availability_add_new_range_button))
        AppDriver.waitUntil("a range is added") { ranges.childCount == before + 1 }
        AppDriver.tap(main.findViewById(R.id.availability_accept_button))
        AppDriver.waitUntil("saved and closed") { nav.currentDestination?.id != R.id.availabilityFragment }
        AppDriver.waitUntil("Anna's busy times replaced on the server") { AppDriver.server.store.all("unavailabilities").none { it === busy } }
        AppDriver.server.store.all("unavailabilities").clear()
    }

    /** Over two event days, Anna's busy evening on the first is hers on that day only, so accepting it sends it once. */
    @Test
    fun busyEveningIsSentOnce() {
        val nextDay = AppDriver.server.store.add("days", JsonParser.parseString("""{"id":6,"only_date":"2027-03-11","event_id":1}""").asJsonObject)
        AppDriver.server.store.add("unavailabilities", JsonParser.parseString("""{"event_id":1,"owner_id":"u-anna",
            "unavailability_from":"2027-03-10T22:00:00+01:00","unavailability_to":"2027-03-10T23:00:00+01:00"}""").asJsonObject)
        try {
            val main = openAvailability("the first day free before and after the evening")
            val nav = main.findMainNavController()
            AppDriver.tap(main.findViewById(R.id.availability_accept_button))
            AppDriver.waitUntil("saved and closed") { nav.currentDestination?.id != R.id.availabilityFragment }
            assertEquals(1, AppDriver.server.store.all("unavailabilities").size)
        } finally {
            AppDriver.server.store.all("unavailabilities").clear()
            AppDriver.server.store.all("days").remove(nextDay)
        }
    }
}
