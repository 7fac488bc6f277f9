package com.quaderel.app.ui.event.people

import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.attendees.AttendeesFragment
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.engagement.EventJobTest.Companion.startServer
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.viamedica.R
import org.junit.BeforeClass
import org.junit.Test

/** Jobs 39 and 40: the speakers and the attendees of the event, each from the side menu. */
class SpeakersAndAttendeesJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"speakers":[{"id":41,"event_component_id":11,"event_id":1,"uuid":"s-41","order":2,"first_name":"Piotr","last_name":"Zielinski","vip":false,"position":"Doctor","company":"Clinic","show_public_data":true}]""")
    }

    @Test
    fun speakersListTheComponentsSpeakers() {
        val screen = openFromSideMenu("Speakers") as SpeakersFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.speakers_recycler_view)
        waitFor("two speakers") { list.adapter?.itemCount?.takeIf { it >= 2 } }
    }

    @Test
    fun attendeesListTheOtherMembers() {
        val screen = openFromSideMenu("Attendees") as AttendeesFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.attendees_recycler_view)
        waitFor("the other attendee") { list.adapter?.itemCount?.takeIf { it >= 1 } }
    }
}
