package com.quaderel.app.ui.event.walks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import server.StandInServer
import testing.AppDriver

/** From MainActivity: business matching's "add meeting" -> a person -> the meeting screen -> an invitation on the server. */
@RunWith(RobolectricTestRunner::class)
class MeetingWalkTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The start data, with the event-info page as the events' first screen, and meetings in the component's sessions.
            val data = JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject
            for (component in data.getAsJsonArray("components")) {
                component.asJsonObject.addProperty("default", component.asJsonObject["component_name"].asString == "EventInfoComponent")
                if (component.asJsonObject["component_name"].asString == "PelraVanComponent") {
                    component.asJsonObject.addProperty("additional_info",
                        """{"business_matching_type": "semi", "is_video_call_enabled": false, "onboarding_show": false}""")
                }
            }
            server = StandInServer.start(data.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @After
    fun reset() = AppDriver.reset()

    /** A session slot and its place are picked for Jan, and the invitation reaches the server. */
    @Test
    fun invitationIsSent() {
        val controller = AppDriver.launch()
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        val main = controller.get()
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.openComponent(main, "Meetings")
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the meetings screen") { main.findViewById<View>(R.id.bm_accepted_add_meeting_button)?.isShown == true }
        main.findViewById<View>(R.id.bm_accepted_add_meeting_button).performClick()
        var row: View? = null
        AppDriver.waitUntil("Jan in the person chooser") {
            row = main.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)?.let { AppDriver.findText(it, "Jan Wisniewski") }
            row != null
        }
        var v: View? = row
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppDriver.waitUntil("the meeting screen") { nav.currentDestination?.id == R.id.pelraVanMeetingFragment }
        var slot: View? = null
        AppDriver.waitUntil("the common slot") {
            val list = main.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
            slot = list?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.getChildAt(0)
            slot != null
        }
        slot!!.performClick()
        AppDriver.idle()
        main.findViewById<View>(R.id.bm_meeting_send_button).performClick()
        AppDriver.waitUntil("the invitation on the server") { server.store.all("meetings").isNotEmpty() }
        assertEquals("u-jan", server.store.all("meetings").single()["to_user"].asString)
    }
}
