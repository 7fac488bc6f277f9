package com.quaderel.app.ui.event.walks

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the booking component's reservation form, filled from the server's free slots. */
class BookingWalkTest : AppTest() {

    companion object {
        private fun slot(session: Int, start: String, roomId: Int, room: String) =
            """{"event_id":1,"event_component_id":19,"booking_session_id":$session,"day":{"id":1,"only_date":"2026-12-20"},
                "time_start":"2026-12-20T$start:00+00:00","time_end":"2026-12-20T$start:30+00:00",
                "place":{"name":"Hall A","room":{"id":$roomId,"name":"$room"}},"filters":[{"id":2,"name":"Cardiology"}]}"""

        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            getAsJsonArray("components").add(JsonParser.parseString(
                """{"id":19,"event_id":1,"label":"Rooms","icon":{"uuid":9,"url":""},"component_name":"BookingComponent","order":9,
                    "default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-19"}"""))
            add("booking_slots", JsonParser.parseString("[${slot(40, "09:00", 3, "101")},${slot(41, "10:00", 4, "102")}]"))
        })
    }

    private fun openForm(): MainActivity {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Rooms")
        AppDriver.waitUntil("the booking screen") { main.findViewById<View>(R.id.booking_accepted_add_reservation_button) != null }
        AppDriver.tap(main.findViewById(R.id.booking_accepted_add_reservation_button))
        AppDriver.waitUntil("the reservation form with the server's disciplines") {
            main.findViewById<AutoCompleteTextView>(R.id.booking_reservation_filter_autocomplete)?.adapter?.count == 1
        }
        return main
    }

    /** Picks the item at [position] of a form field's dropdown as a user does: a tap on the field, then on the item in its popup. */
    private fun pick(main: MainActivity, field: Int, position: Int) {
        val view = main.findViewById<AutoCompleteTextView>(field)
        AppDriver.waitUntil("choices in the field") { (view.adapter?.count ?: 0) > position }
        // Scrolled into the form's view as a finger would (the fields grow with their error lines; the last lies below it)
        AppDriver.tap(AppDriver.onScreen(view))
        val item = view.adapter.getItem(position).toString()
        if (field == R.id.booking_reservation_time_autocomplete) {
            // Its tap only scrolls to it; its times drop down as one types the hour, sent as a keyboard sends it to the focused field,
            // in a window shown as Android shows it (here only: shown from the launch, the dashboard's frames stalled the walks)
            AppDriver.showWindow(view)
            AppDriver.type(view, item.substringBefore(":"))
        }
        AppDriver.waitUntil("the field's dropdown") { view.isPopupShowing }
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(view) as ListPopupWindow
        var row: View? = null
        AppDriver.waitUntil("\"$item\" in the dropdown") {
            val list = popup.listView!!
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getItemAtPosition(list.getPositionForView(it)).toString() == item }
            row != null
        }
        AppDriver.tap(row!!)
        AppDriver.waitUntil("\"$item\" chosen") { view.text.toString() == item && !view.isPopupShowing }
    }

    /** Reserving with nothing chosen marks the discipline as required and sends nothing. */
    @Test
    fun reservingWithNothingChosenShowsTheError() {
        val main = openForm()
        AppDriver.tap(main.findViewById(R.id.booking_reservation_button))
        val filter = main.findViewById<AutoCompleteTextView>(R.id.booking_reservation_filter_autocomplete)
        AppDriver.waitUntil("the discipline is required") { filter.error?.toString() == main.getString(R.string.field_is_required) }
        assertEquals(R.id.bookingReservationFragment, main.findMainNavController().currentDestination?.id)
    }

    /** A discipline, building, room and time are chosen from the free slots and reserved; the reservation is listed. */
    @Test
    fun slotIsReserved() {
        val main = openForm()
        pick(main, R.id.booking_reservation_filter_autocomplete, 0)
        pick(main, R.id.booking_reservation_building_autocomplete, 0)
        val rooms = main.findViewById<AutoCompleteTextView>(R.id.booking_reservation_room_autocomplete)
        AppDriver.waitUntil("both rooms offered") { rooms.adapter?.count == 2 }
        pick(main, R.id.booking_reservation_room_autocomplete, 1)
        val times = main.findViewById<AutoCompleteTextView>(R.id.booking_reservation_time_autocomplete)
        AppDriver.waitUntil("the room's one time offered") { times.adapter?.count == 1 }
        pick(main, R.id.booking_reservation_time_autocomplete, 0)
        reserve(main)
        assertEquals(41, AppDriver.server.store.all("booking_sessions_orders").single()["booking_session_id"].asInt)
    }

    /** The phone number filled and the reservation sent, until the booking screen is back. */
    private fun reserve(main: MainActivity) {
        AppDriver.fill(main.findViewById(R.id.booking_reservation_phone_number_edit_text), "+48600100200")
        val button = main.findViewById<View>(R.id.booking_reservation_button)
        AppDriver.tap(button)
        AppDriver.waitUntil("the reservation is sent and the booking screen is back") {
            if (button.isEnabled && main.findMainNavController().currentDestination?.id != R.id.bookingFragment) AppDriver.tap(button)
            main.findMainNavController().currentDestination?.id == R.id.bookingFragment
        }
    }

    /** A room found by typing its number, then picked as its dropdown's only row, is the room reserved. */
    @Test
    fun roomFoundByTypingIsReserved() {
        AppDriver.server.store.all("booking_sessions_orders").clear() // the slots all free, as the start data has them
        val main = openForm()
        pick(main, R.id.booking_reservation_filter_autocomplete, 0)
        pick(main, R.id.booking_reservation_building_autocomplete, 0)
        val rooms = main.findViewById<AutoCompleteTextView>(R.id.booking_reservation_room_autocomplete)
        AppDriver.waitUntil("both rooms offered") { rooms.adapter?.count == 2 }
        AppDriver.tap(AppDriver.onScreen(rooms))
        AppDriver.showWindow(rooms)
        AppDriver.type(rooms, "102")
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(rooms) as ListPopupWindow
        AppDriver.waitUntil("102 alone in the dropdown") { rooms.isPopupShowing && popup.listView?.childCount == 1 }
        AppDriver.tap(popup.listView!!.getChildAt(0))
        AppDriver.waitUntil("102 chosen") { rooms.text.toString() == "102" && !rooms.isPopupShowing }
        pick(main, R.id.booking_reservation_time_autocomplete, 0)
        reserve(main)
        assertEquals("room 102's slot", 41, AppDriver.server.store.all("booking_sessions_orders").single()["booking_session_id"].asInt)
        AppDriver.server.store.all("booking_sessions_orders").clear()
    }

}
