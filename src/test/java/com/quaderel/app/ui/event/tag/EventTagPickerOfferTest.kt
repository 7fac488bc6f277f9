package com.quaderel.app.ui.event.tag

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import eventtag.EventTagPickerActivityArgs
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** Opening a joined event that asks for tags (from my events, after logging in from the dashboard) offers its tag picker, which saves the picked tag. */
class EventTagPickerOfferTest : AppTest() {

    companion object {
        /**
         * The user starts with no user_tags and is joined to the event through event_users. The
         * two profile_tags, ids 5 and 6, are the tags the picker must list and the save must
         * store.
         */
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(
                """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
                "event_types":[{"id":1,"name":"Medicine"}],
                "events":[{"id":1,"type_id":1,"description":"Talks.","place_address":"Congress Centre","lat":52.23,"lon":21.01,"qrcode":"event-1","highlighted":false,"entrance_with_tickets":false,"title":"Tagged Days","access_mode_type":"public","access_code_on":false,"start_date":"2030-03-10T08:00:00+00:00","end_date":"2030-03-11T18:00:00+00:00","updated_at":"2020-01-01T00:00:00+00:00","timezone":"Europe/Warsaw","has_user_tags":true,"main_color":"#1565C0","main_text_color":"#FFFFFF","menu_item_text_color":"#212121","selected_menu_item_text_color":"#FFFFFF","selected_menu_item_background_color":"#1565C0","side_menu_background_color":"#FAFAFA"}],
                "event_users":[{"event_id":1,"user_id":"u1"}],
                "components":[{"id":17,"event_id":1,"label":"Info","icon":{"uuid":1,"url":""},"component_name":"EventInfoComponent","order":1,"default":true,"visible_in_app":true,"additional_info":"{}","uuid":"c-17"}],
                "profile_tags":[{"id":5,"event_id":1,"value":"Cardiology","hex":"#1565C0"},{"id":6,"event_id":1,"value":"Neonatology","hex":"#2E7D32"}]}""")
    }

    @Test
    fun openingATaggedEventOffersItsTagPicker() {
        val controller = AppDriver.launch()
        val main = controller.get()
        AppDriver.logIn(controller, "ann@example.org", "abc123")

        AppDriver.tapEvent(main, "Tagged Days")

        val started = mutableListOf<Intent>()
        AppDriver.waitUntil("tag picker started") {
            // nextStartedActivity hands out each started intent only once, so every round drains
            // them into started; the sequence stops at the first null.
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == EventTagPickerActivity::class.java.name }
        }
        val picker = started.first { it.component?.className == EventTagPickerActivity::class.java.name }
        // The picker's arguments carry the id of the seeded event, 1.
        assertEquals(1, EventTagPickerActivityArgs.fromBundle(picker.extras!!).eventId)
        // The picker lists the event's tags; each tap on a row (Cardiology's name, Neonatology's box) turns its check mark on or off, and the two picked are saved to the user's profile on the server.
        val screen = Robolectric.buildActivity(EventTagPickerActivity::class.java, picker).setup().get()
        val tags = screen.findViewById<RecyclerView>(R.id.event_tag_picker_recycler_view)
        AppDriver.waitUntil("the event's tags are listed") { tags.adapter?.itemCount == 2 }
        // The text view's parent is taken as the whole row.
        fun row(name: String) = AppDriver.findText(tags, name)!!.parent as View
        // A row counts as picked when its checked box is fully opaque.
        fun marked(name: String) = row(name).findViewById<View>(R.id.meeting_checkbox_checked_box_button).alpha == 1f
        // Two quick taps, the second before the screen has caught up with the first (the looper runs after both touches): both marks come on, then both go off again.
        fun quickTap(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val time = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // Down and up share one timestamp and hit the view's centre. Because they are sent
                // to the root view, they reach the row through normal touch dispatch.
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
        }
        // The first pass turns both marks on from none; the second turns both off again.
        for (on in listOf(true, false)) {
            for (name in listOf("Cardiology", "Neonatology")) quickTap(row(name))
            AppDriver.waitUntil("both check marks ${if (on) "on" else "off"}") { marked("Cardiology") == on && marked("Neonatology") == on }
        }
        // The expected states after each tap are Cardiology on, off, on and Neonatology on, off,
        // on, so both end picked for the save.
        for ((name, on) in listOf("Cardiology" to true, "Neonatology" to true, "Cardiology" to false, "Cardiology" to true, "Neonatology" to false, "Neonatology" to true)) {
            // Neonatology is tapped on its checkbox and Cardiology on its name, so both kinds of
            // tap are covered.
            AppDriver.tap(if (name == "Neonatology") row(name).findViewById<View>(R.id.item_tag_picker_checkbox) else AppDriver.findText(tags, name)!!)
            AppDriver.waitUntil("$name's check mark ${if (on) "on" else "off"}") { marked(name) == on }
        }
        AppDriver.tap(screen.findViewById(R.id.event_tag_picker_save_button))
        AppDriver.waitUntil("both tags are saved in the profile") {
            // single() fails unless the store holds exactly one user. The ids are sorted, so the
            // order the save writes them in does not matter.
            AppDriver.server.store.all("users").single()["user_tags"].asJsonArray.map { it.asJsonObject["id"].asInt }.sorted() == listOf(5, 6)
        }
    }
}
