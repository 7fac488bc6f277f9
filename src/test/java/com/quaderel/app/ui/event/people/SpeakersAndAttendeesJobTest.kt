package com.quaderel.app.ui.event.people

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.attendees.AttendeesFragment
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.engagement.EventJobTest.Companion.startServer
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** The speakers and the attendees of the event, each from the side menu, one of each opened to their profile; the attendees are searched from the app bar, and the attendee is written to. */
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
        // The row counts as in place when its left edge in the window is 0 or more and its right
        // edge is within the root's width. At x 80 with width 400 in a 480-wide root it passes; at
        // x -200 it does not.
        AppDriver.tap(waitFor("Piotr's row in place, the side menu gone") { AppDriver.findText(list, "Piotr Zielinski")?.takeIf { v -> IntArray(2).also { v.getLocationInWindow(it) }[0].let { it >= 0 && it + v.width <= v.rootView.width } } })
        val profile = waitFor("Piotr's profile") { currentFragment() as? SpeakerProfileFragment }
        val position = waitFor("his position") { profile.view?.findViewById<TextView>(R.id.person_profile_position_text_view)?.takeIf { it.text.isNotEmpty() } }
        // The position line joins the speaker's position and company with a comma.
        assertEquals("Doctor, Clinic", position.text.toString())
    }

    @Test
    fun attendeesListTheMembersOneOpensToWrite() {
        val screen = openFromSideMenu("Attendees") as AttendeesFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.attendees_recycler_view)
        waitFor("the members") { list.adapter?.itemCount?.takeIf { it >= 2 } }
        // The app bar's search looks among the members by name: Jan, then Eva, then no one
        AppDriver.tap(activity.findViewById<View>(R.id.main_toolbar).findViewById(R.id.appbar_search_button))
        // Robolectric only records the search activity's start; the intent is taken here to build
        // that activity below.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The main activity is paused and stopped as when another activity covers it, and it is
        // restarted after the search closes.
        controller.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup()
        val found = search.get().findViewById<RecyclerView>(R.id.search_recycler_view)
        for ((query, name) in listOf("Jan" to "Jan Wisniewski", "Lis" to "Eva Lis")) {
            AppDriver.fill(search.get().findViewById(R.id.search_box), query)
            // Each query must bring exactly one row showing the expected name; Lis matches a last
            // name.
            waitFor("$name found") { AppDriver.findText(found, name)?.takeIf { found.adapter?.itemCount == 1 } }
        }
        AppDriver.fill(search.get().findViewById(R.id.search_box), "Zed")
        waitFor("no one found") { (found.adapter?.itemCount == 0).takeIf { it } }
        search.pause().stop().destroy()
        controller.restart().resume()
        AppDriver.tap(waitFor("Jan's row in place, the side menu gone") { AppDriver.findText(list, "Jan Wisniewski")?.takeIf { v -> IntArray(2).also { v.getLocationInWindow(it) }[0].let { it >= 0 && it + v.width <= v.rootView.width } } })
        val profile = waitFor("Jan's profile") { currentFragment() as? UserProfileFragment }
        waitFor("his name") { profile.view?.let { AppDriver.findText(it, "Jan Wisniewski") } }
        // Writing to him: the inbox was not opened on this device yet, so its threads are not stored and a new one starts
        AppDriver.tap(waitFor("the message button") { profile.view?.findViewById<View>(R.id.person_profile_message_icon)?.takeIf { it.isShown } })
        val thread = waitFor("the thread with Jan") { currentFragment() as? InboxThreadFragment }
        // The thread screen gets the person it writes to as its recipient_id argument, here Jan's
        // user token.
        assertEquals("u-jan", thread.requireArguments().getString("recipient_id"))
    }
}
