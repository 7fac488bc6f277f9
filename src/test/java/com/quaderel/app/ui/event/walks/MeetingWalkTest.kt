/*
 * Walks the business-matching meeting flows under Robolectric against a test server: sending an
 * invitation, declining one and accepting one. The companion seeds meeting data through
 * meetingsOfType and one filter group with a single tag. Each test signs in, opens the Meetings
 * component and polls the navigation destination, the visible views and the server's store.
 * Invitations a test needs are added straight to the store's meetings list. The @After hook
 * empties that list so that no test sees another's meetings.
 */
package com.quaderel.app.ui.event.walks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest
import testing.meetingsOfType

/** From MainActivity: business matching's "add meeting" -> a person -> the meeting screen -> an invitation on the server. */
class MeetingWalkTest : AppTest() {

    companion object {
        // Meetings in the component's sessions, with a filter group.
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            meetingsOfType("semi")
            // One filter group of component 15 and one tag in it. pendingInvitationIsAccepted
            // expects this group to make the appbar settings button show.
            add("business_matching_filters", JsonParser.parseString("""[{"id":3,"event_id":1,"event_component_id":15,"name":"Interests",
                "order":1,"multi_choice":true,"required":false,"question":"Topics?","question_visible":true}]"""))
            add("business_matching_filter_tags", JsonParser.parseString("""[{"id":4,"event_id":1,"business_matching_filter_group_id":3,
                "value":"Stents","order":1,"group_order":1,"hex":"#2E7D32"}]"""))
        })
    }

    @After
    fun clean() = AppDriver.server.store.all("meetings").clear()

    /** The first common slot, scrolled onto the screen as a user scrolls to it. */
    private fun slotOnScreen(main: android.app.Activity): View =
        AppDriver.onScreen(main.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view).getChildAt(0))

    /** A session slot and its place are picked for Jan, and the invitation reaches the server. */
    @Test
    fun invitationIsSent() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Meetings")
        // The nav controller's current destination id tells which screen is showing.
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the meetings screen") { main.findViewById<View>(R.id.bm_accepted_add_meeting_button)?.isShown == true }
        // Taps the label text inside the add button rather than the button view.
        AppDriver.tap(AppDriver.findText(main.findViewById(R.id.bm_accepted_add_meeting_button), "Add meeting")!!)
        var row: View? = null
        AppDriver.waitUntil("Jan in the person chooser") {
            // Polls the attendee list until the other attendee's row appears.
            row = main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)?.let { AppDriver.findText(it, "Jan Wisniewski") }
            row != null
        }
        AppDriver.tap(row!!)
        AppDriver.waitUntil("the meeting screen") { nav.currentDestination?.id == R.id.pelraVanMeetingFragment }
        var slot: View? = null
        AppDriver.waitUntil("the common slot") {
            val list = main.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
            // A slot counts only once the adapter has items and its first child is shown.
            slot = list?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.getChildAt(0)
            slot?.isShown == true
        }
        AppDriver.idle(500)
        AppDriver.tap(slotOnScreen(main))
        AppDriver.tap(main.findViewById(R.id.bm_meeting_send_button))
        AppDriver.waitUntil("the invitation on the server") { AppDriver.server.store.all("meetings").isNotEmpty() }
        // single() also fails if more than one meeting reached the server.
        assertEquals("u-jan", AppDriver.server.store.all("meetings").single()["to_user"].asString)
    }

    /** Of Jan's two pending invitations, after one's screen is opened and left, the declined one leaves the pending tab
     *  (and the server); the other stays. */
    @Test
    fun declinedInvitationLeavesThePendingList() {
        // Two pending invitations to the signed-in user are stored before the app opens, so the
        // pending tab loads them when it first shows.
        for (message in listOf("Coffee?", "Lunch?")) AppDriver.server.store.add("meetings", JsonParser.parseString(
            """{"event_id":1,"event_component_id":15,"from_user":"u-jan","to_user":"u-anna","status":"pending","message":"$message"}""").asJsonObject)
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Meetings")
        AppDriver.waitUntil("the meetings screen") { main.findViewById<View>(R.id.business_matching_viewpager) != null }
        AppDriver.tapTab(main, 1, main.findViewById(R.id.business_matching_viewpager)) // the pending invitations' page
        // Searches every RecyclerView under the decor view, first among the rows already laid out,
        // then by scrolling to each position. It returns null when no list shows the message.
        fun row(message: String) = AppDriver.views(main.window.decorView, RecyclerView::class.java).firstNotNullOfOrNull { list ->
            AppDriver.findText(list, message) ?: (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
                list.scrollToPosition(it)
                AppDriver.idle(20)
                AppDriver.findText(list, message)
            }
        }
        AppDriver.waitUntil("both invitations in the pending tab") { row("Coffee?") != null && row("Lunch?") != null }
        AppDriver.tap(row("Coffee?")!!)
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the invitation's screen") { nav.currentDestination?.id == R.id.pelraVanMeetingFragment }
        AppDriver.waitUntil("the slots shown") { main.findViewById<View>(R.id.bm_meeting_send_button)?.isShown == true }
        // Opening an invitation and going back must bring the list back with both rows, and only
        // then is one declined.
        main.onBackPressed()
        AppDriver.waitUntil("both invitations again") { nav.currentDestination?.id == R.id.pelraVanFragment && row("Coffee?")?.isShown == true && row("Lunch?") != null }
        var item: View = row("Coffee?")!!
        // Climbs from the message text to the ancestor that holds the cancel button, which is the
        // invitation's row.
        while (item.findViewById<View>(R.id.item_bm_accepted_cancel_button) == null) item = item.parent as View
        AppDriver.tap(AppDriver.onScreen(item.findViewById(R.id.item_bm_accepted_cancel_button)))
        AppDriver.waitUntil("Coffee? gone from the pending tab") { row("Coffee?") == null }
        // The declined invitation is removed from the server, not kept with a changed status, and
        // the other one is untouched.
        assertEquals(listOf("Lunch?"), AppDriver.server.store.all("meetings").map { it["message"].asString })
        assertTrue(row("Lunch?") != null)
    }

    /** The filter group offers the filter button; Jan's pending invitation opens from the pending tab, applying it with no
     *  slot chosen is refused, and with the slot it is accepted and listed; its row's Cancel deletes it. */
    @Test
    fun pendingInvitationIsAccepted() {
        // The stored object is kept so the test can later read its status and see the accept.
        val invitation = AppDriver.server.store.add("meetings", JsonParser.parseString(
            """{"event_id":1,"event_component_id":15,"from_user":"u-jan","to_user":"u-anna","status":"pending","message":"Coffee?"}""").asJsonObject)
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Meetings")
        AppDriver.waitUntil("the meetings screen") { main.findViewById<View>(R.id.business_matching_viewpager) != null }
        val settings = main.findViewById<View>(R.id.appbar_settings_button)
        AppDriver.waitUntil("the filter button") { settings.isShown }
        AppDriver.idle(500)
        // After waiting longer, the settings button must still be shown, so a button that shows
        // and then hides after loading fails the test.
        assertTrue("the filter button stays", settings.isShown)
        AppDriver.tapTab(main, 1, main.findViewById(R.id.business_matching_viewpager)) // the pending invitations' page
        var row: View? = null
        AppDriver.waitUntil("Jan's invitation in the pending tab") {
            row = AppDriver.views(main.window.decorView, RecyclerView::class.java).firstNotNullOfOrNull { AppDriver.findText(it, "Coffee?") }
            row != null
        }
        AppDriver.tap(row!!)
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the invitation's screen") { nav.currentDestination?.id == R.id.pelraVanMeetingFragment }
        AppDriver.waitUntil("the slots shown") { main.findViewById<View>(R.id.bm_meeting_send_button)?.isShown == true }
        val send = main.findViewById<View>(R.id.bm_meeting_send_button)
        AppDriver.tap(send)
        // Sending with no slot chosen shows the time-slot validation message instead of sending.
        AppDriver.waitUntil("no slot is refused") {
            AppDriver.findText(main.window.decorView, main.getString(R.string.business_matching_meeting_validation_time_slot_error)) != null
        }
        AppDriver.waitUntil("the common slot") {
            main.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)?.getChildAt(0)?.isShown == true
        }
        AppDriver.snackbarGone(main) // the refusal's, over the button
        AppDriver.tap(slotOnScreen(main))
        AppDriver.tap(send)
        // The server's change of status is read from the same object the test stored.
        AppDriver.waitUntil("accepted on the server") { invitation["status"].asString == "accepted" }
        AppDriver.waitUntil("listed as accepted") {
            // After accepting, the app returns to the meetings list, and the accepted list shows
            // the other attendee.
            nav.currentDestination?.id == R.id.pelraVanFragment &&
                AppDriver.findText(main.findViewById<View>(R.id.bm_accepted_recycler_view), "Jan Wisniewski") != null
        }
        AppDriver.tapTab(main, 0, main.findViewById(R.id.business_matching_viewpager)) // the accepted meetings' page
        AppDriver.tap(AppDriver.onScreen(AppDriver.findText(main.findViewById(R.id.bm_accepted_recycler_view), "Cancel")!!))
        // Cancelling an accepted meeting removes its record, leaving the store's meetings list
        // empty.
        AppDriver.waitUntil("the meeting cancelled on the server") { AppDriver.server.store.all("meetings").isEmpty() }
    }
}
