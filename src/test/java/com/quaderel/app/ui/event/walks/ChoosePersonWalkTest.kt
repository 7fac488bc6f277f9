package com.quaderel.app.ui.event.walks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** From MainActivity: business matching's "add meeting" lists the people one can invite. */
class ChoosePersonWalkTest : AppTest() {

    companion object {
        // Free meetings and a third attendee.
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            for (component in getAsJsonArray("components")) {
                // Meetings at a time the two choose (a strict component only offers its slots, with no "add meeting")
                if (component.asJsonObject["component_name"].asString == "PelraVanComponent") {
                    component.asJsonObject.addProperty("additional_info",
                        """{"business_matching_type": "free", "is_video_call_enabled": false, "onboarding_show": false}""")
                }
            }
            getAsJsonArray("users").add(JsonParser.parseString(
                """{"user_identity_token":"u-ewa","email":"ewa@example.com","password":"ewa123","first_name":"Ewa","last_name":"Nowak",
                    "qrcode":"qr-u-ewa","company":"Cardio","position":"Nurse","show_contact_details":true,"is_friend":false,
                    "user_tags":[],"business_matching_filter_tags":[]}"""))
            getAsJsonArray("event_users").add(JsonParser.parseString("""{"event_id":1,"user_id":"u-ewa"}"""))
        })
    }

    /** "Add meeting" opens the person chooser, which lists the event's other attendees from the server. */
    @Test
    fun attendeesAreOfferedForAMeeting() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Meetings")
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the meetings screen") { main.findViewById<View>(R.id.bm_accepted_add_meeting_button)?.isShown == true }
        main.findViewById<View>(R.id.bm_accepted_add_meeting_button).performClick()
        AppDriver.waitUntil("the person chooser with both attendees") {
            nav.currentDestination?.id == R.id.choosePersonFragment &&
                main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)?.adapter?.itemCount == 2
        }
        val list = main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)
        AppDriver.waitUntil("both names shown") {
            AppDriver.findText(list, "Jan Wisniewski") != null && AppDriver.findText(list, "Ewa Nowak") != null
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.bm_attendees_empty_placeholder).visibility)
    }
}
