package com.quaderel.app.ui.event.tickets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import com.quaderel.viamedica.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the side header's tickets button lists the user's tickets and coupons; a ticket opens its QR code. */
class TicketsWalkTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            val event = """{"id":1,"app_id":1,"title":"Cardiology Days","place_address":"Hall A","start_date":"2026-03-01T09:00:00+00:00",
                "end_date":"2026-03-02T18:00:00+00:00","timezone":"UTC"}"""
            add("event_ticket_reservations", JsonParser.parseString(
                """[{"id":3,"owner_id":"u-anna","event":$event,"title":"Full pass","reservation_token":"tok-3","event_addons":[],
                     "badge_data":{"id":1,"first_name":"Anna","last_name":"Kowal","position":"Nurse","company":"City Clinic"}},
                    {"id":7,"owner_id":"u-anna","event":$event,"title":"Gala dinner","reservation_token":"tok-7","event_addons":[]},
                    {"id":4,"owner_id":"u-jan","event":$event,"title":"Jan's pass","reservation_token":"tok-4","event_addons":[]}]"""))
            add("agenda_session_ticket_reservations", JsonParser.parseString(
                """[{"id":5,"owner_id":"u-anna","event":$event,"title":"Workshop seat","reservation_token":"tok-5",
                     "agenda_session":{"id":11,"agenda_component_id":2,"event_id":1,"name":"Echo workshop",
                       "start_timestamp":1772442000000,"end_timestamp":1772445600000}},
                    {"id":6,"owner_id":"u-anna","event":$event,"title":"Lunch seat","reservation_token":"tok-6"}]"""))
            add("coupons", JsonParser.parseString(
                """[{"id":8,"event_id":1,"owner_id":"u-anna","name":"Free coffee","description":"Bar","expires_at":"2026-12-31","is_used":false,"qrcode":"c8"},
                    {"id":9,"event_id":1,"owner_id":"u-anna","name":"Book voucher","description":"Stand 4","expires_at":"2026-12-31","is_used":true,"qrcode":"c9"}]"""))
        })
    }

    /** Whether [text] shows within the screen's width (the pager keeps its other pages beside it). */
    private fun seen(decor: View, text: String) = AppDriver.findText(decor, text)
        ?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[0] in 0 until decor.width } == true

    /** Whether each of [titles] shows on the screen once the list [id] is scrolled to its row (rows are a finger's height; not all fit). */
    private fun listed(main: android.app.Activity, id: Int, vararg titles: String): Boolean {
        val list = main.findViewById<RecyclerView>(id) ?: return false
        return titles.all { title -> (0 until (list.adapter?.itemCount ?: 0)).any { list.scrollToPosition(it); AppDriver.idle(20); seen(main.window.decorView, title) } }
    }

    @Test
    fun ticketsAndCouponsAreListedAndATicketShowsItsQrCode() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        // The side header's tickets button, tapped where it shows once the menu slides open (the home tab tapped again)
        AppDriver.openSideMenu(main)
        AppDriver.tap(main.findViewById(R.id.side_menu_event_tickets_button))
        val decor = main.window.decorView
        AppDriver.waitUntil("the user's two event tickets are listed") {
            AppDriver.findText(decor, "Full pass") != null && AppDriver.findText(decor, "Gala dinner") != null
        }
        AppDriver.waitUntil("another user's ticket is not") { AppDriver.findText(decor, "Jan's pass") == null }

        AppDriver.tapTab(main, 1, main.findViewById(R.id.tickets_viewpager))
        AppDriver.waitUntil("both session tickets are listed") { listed(main, R.id.tickets_session_recycler_view, "Workshop seat", "Lunch seat") }
        AppDriver.tapTab(main, 2, main.findViewById(R.id.tickets_viewpager))
        AppDriver.waitUntil("both coupons are listed") { listed(main, R.id.user_event_coupons_recycler_view, "Free coffee", "Book voucher") }

        AppDriver.tapTab(main, 0, main.findViewById(R.id.tickets_viewpager))
        for ((title, token) in listOf("Full pass" to "tok-3", "Gala dinner" to "tok-7")) {
            var row: View? = AppDriver.findText(decor, title)
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            // Scrolled into the screen as a finger would, then tapped where it shows
            AppDriver.tap(AppDriver.onScreen(row!!))
            var dialog: TicketDialog? = null
            AppDriver.waitUntil("the ticket's QR code dialog") {
                dialog = main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<TicketDialog>()?.firstOrNull()
                dialog?.view?.let { AppDriver.findText(it, title) != null && AppDriver.findText(it, token) != null } == true
            }
            AppDriver.waitUntil("its QR code drawn") {
                dialog!!.requireView().findViewById<ImageView>(R.id.dialog_ticket_qr_image_view).drawable is BitmapDrawable
            }
            // It opens at its top, its window drawn as a device draws frames (a scroll slides on them): the ticket's title, event, date and place show in the card
            val card = dialog!!.requireView().findViewById<NestedScrollView>(R.id.dialog_ticket_nested_scroll_view)
            val frame = Canvas(Bitmap.createBitmap(card.rootView.width, card.rootView.height, Bitmap.Config.ARGB_8888))
            repeat(20) { card.rootView.draw(frame); AppDriver.idle() }
            fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
            for (id in listOf(R.id.dialog_ticket_title_text_view, R.id.dialog_ticket_subtitle_text_view, R.id.dialog_ticket_date_text_view, R.id.dialog_ticket_place_text_view)) {
                val line = dialog!!.requireView().findViewById<TextView>(id)
                assertTrue("\"${line.text}\" shows in the card", line.text.isNotEmpty() && top(line) >= top(card) && top(line) + line.height <= top(card) + card.height)
            }
            // The ticket's card scrolls to its OK button
            val ok = dialog!!.requireView().findViewById<View>(R.id.dialog_ticket_ok_button)
            dialog!!.requireView().findViewById<NestedScrollView>(R.id.dialog_ticket_nested_scroll_view).scrollTo(0, Int.MAX_VALUE) // a finger's swipe (fullScroll slides on drawn frames)
            AppDriver.idle()
            AppDriver.tap(ok)
            AppDriver.waitUntil("the dialog closed") { !dialog!!.isAdded }
        }
    }
}
