package com.quaderel.app.ui.event.walks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest
import testing.meetingsOfType

/** From MainActivity: business matching's "add meeting" lists the people one can invite. */
class ChoosePersonWalkTest : AppTest() {

    companion object {
        // Free meetings and a third attendee.
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            // Meetings at a time the two choose (a strict component only offers its slots, with no "add meeting")
            meetingsOfType("free")
            getAsJsonArray("users").add(JsonParser.parseString(
                """{"user_identity_token":"u-ewa","email":"ewa@example.com","password":"ewa123","first_name":"Ewa","last_name":"Nowak",
                    "qrcode":"https://conference-portal.example/app/user/u-ewa/qr-u-ewa","company":"Cardio","position":"Nurse","show_contact_details":true,"is_friend":false,
                    "user_tags":[],"business_matching_filter_tags":[{"id":21,"event_id":1,"business_matching_filter_group_id":2,"value":"Cardiology","order":1,"group_order":1,"hex":"#C62828"}]}"""))
            // The component's filter group: Ewa works in cardiology
            add("business_matching_filters", JsonParser.parseString("""[{"id":2,"event_id":1,"event_component_id":15,"name":"Field","order":1,
                "multi_choice":true,"required":false,"question":"Field?","question_visible":true}]"""))
            add("business_matching_filter_tags", JsonParser.parseString("""[
                {"id":21,"event_id":1,"business_matching_filter_group_id":2,"value":"Cardiology","order":1,"group_order":1,"hex":"#C62828"},
                {"id":22,"event_id":1,"business_matching_filter_group_id":2,"value":"Nursing","order":2,"group_order":1,"hex":"#1565C0"}]"""))
            getAsJsonArray("event_users").add(JsonParser.parseString("""{"event_id":1,"user_id":"u-ewa"}"""))
        })
    }

    /** "Add meeting" opens the person chooser, which lists the event's other attendees from the server; Ewa is invited at a time and a place the two choose on the free meeting screen. */
    @Test
    fun attendeesAreOfferedForAMeeting() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Meetings")
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the meetings screen") { main.findViewById<View>(R.id.bm_accepted_add_meeting_button)?.isShown == true }
        AppDriver.tap(main.findViewById(R.id.bm_accepted_add_meeting_button))
        AppDriver.waitUntil("the person chooser with both attendees") {
            nav.currentDestination?.id == R.id.choosePersonFragment &&
                main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)?.adapter?.itemCount == 2
        }
        val list = main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)
        AppDriver.waitUntil("both names shown") {
            AppDriver.findText(list, "Jan Wisniewski") != null && AppDriver.findText(list, "Ewa Nowak") != null
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.bm_attendees_empty_placeholder).visibility)
        // The app bar's filter opens the filter-groups dialog; with Cardiology checked only Ewa is offered
        var filters: View? = null
        AppDriver.waitUntil("the filter groups") { // (once the chooser has them from the server)
            filters = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<FilterGroupsDialogFragment>().firstOrNull()?.view
            main.findViewById<View>(R.id.appbar_filter_button).takeIf { filters == null && it.isShown }?.let(AppDriver::tap)
            filters?.let { AppDriver.findText(it, "NURSING") } != null
        }
        AppDriver.tap(AppDriver.findText(filters!!, "CARDIOLOGY")!!)
        AppDriver.tap(filters!!.findViewById(R.id.filter_groups_apply_button))
        AppDriver.waitUntil("only Ewa offered") { list.adapter?.itemCount == 1 && AppDriver.findText(list, "Jan Wisniewski") == null }
        AppDriver.tap(AppDriver.findText(list, "Ewa Nowak")!!)
        AppDriver.waitUntil("the free meeting screen") { nav.currentDestination?.id == R.id.pelraVanMeetingFragment }
        // A time the two choose: the time picker opens on the meeting day, and its OK keeps the hour shown
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        var picker: TimePickerDialog? = null
        AppDriver.waitUntil("the time picker") {
            picker = host.childFragmentManager.findFragmentByTag("time_picker") as TimePickerDialog?
            // scrolled wholly onto the screen, as a user does (again while the screen still settles), then tapped
            main.findViewById<View>(R.id.bm_meeting_free_time_picker_button)?.takeIf { picker == null && it.isShown }
                ?.let { button -> if (AppDriver.liesOnScreen(AppDriver.onScreen(button))) AppDriver.tap(button) }
            picker?.view != null
        }
        AppDriver.tap(picker!!.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
        AppDriver.idle()
        // No session is free then, so the place is one the two name: sending without naming it is refused
        val send = main.findViewById<View>(R.id.bm_meeting_send_button)
        fun tapSend() { // once the last message (a snackbar over the button: "Refreshed" as the time is set) has gone, as a user waits
            AppDriver.snackbarGone(main)
            AppDriver.tap(send)
        }
        tapSend()
        AppDriver.waitUntil("no place is refused") { AppDriver.findText(main.window.decorView, main.getString(R.string.business_matching_select_place)) != null }
        AppDriver.snackbarGone(main) // the refusal lies over the place field until it goes, as a user waits
        AppDriver.fill(main.findViewById(R.id.bm_meeting_free_custom_place_edit_text), "Cafe")
        // At that time Anna has just accepted a meeting with Jan: the server refuses the new one, and the app says so
        val accepted = AppDriver.server.store.add("meetings", JsonParser.parseString("""{"event_id":1,"event_component_id":15,"from_user":"u-jan",
            "to_user":"u-anna","status":"accepted","time_start":"2027-03-09T23:00:00+00:00","time_end":"2027-03-09T23:05:00+00:00"}""").asJsonObject)
        tapSend()
        AppDriver.waitUntil("the time refused") { AppDriver.findText(main.window.decorView, "That time is taken") != null }
        AppDriver.server.store.remove("meetings", accepted)
        tapSend()
        AppDriver.waitUntil("the invitation on the server and the meetings screen back") {
            AppDriver.server.store.first("meetings") { it["to_user"].asString == "u-ewa" && it["custom_place_name"]?.asString == "Cafe" } != null &&
                nav.currentDestination?.id == R.id.pelraVanFragment
        }
    }
}
