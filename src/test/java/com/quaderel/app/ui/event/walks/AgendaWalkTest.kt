/*
 * Drives MainActivity under Robolectric through the agenda component: its list and grid, my
 * schedule, session details, questions, tickets and ratings. Each test checks both what the screen
 * shows and what the server stores. One StandInServer serves the whole class; startServer builds
 * it from the shared start data with edits, and stopServer closes it after all tests. Tests that
 * need more data add rows to server.store first and remove them in a finally block, so the next
 * test starts from the same store. The helpers find views by their text, climb to a clickable or
 * id-bearing ancestor, and scroll lists in small steps until the view lies on screen, as a user
 * would.
 */
package com.quaderel.app.ui.event.walks

import android.view.View
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.hourspicker.HoursPickerLayout
import com.quaderel.app.ui.widget.sort.SortDialogFragment
import com.quaderel.app.ui.widget.rating.stars.StarsRatingView
import com.quaderel.viamedica.R
import discussion.AlreNorPostDomainModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import server.StandInServer
import testing.AppDriver

/** From MainActivity: the agenda and my schedule, a session's details, its questions and its rating. */
@RunWith(RobolectricTestRunner::class)
class AgendaWalkTest {

    companion object {
        /**
         * Shared by every test, which read and edit its store directly, both to set data up and to
         * check what the app sent.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The start data, its opening lecture held a few days ago (so it can be rated), with a star question of five
            // answers; the next session, still to come, in hall B.
            val data = JsonParser.parseString(File("stubs/server/start-data.json").readText()
                .replace("2027-03-10T09:00", "2026-12-10T09:00").replace("2027-03-10T10:00", "2026-12-10T10:00")).asJsonObject
            // The second start session gets hall B as its place, so the list, the grid and the
            // filter dialog see two halls.
            data.getAsJsonArray("agenda_sessions")[1].asJsonObject.add("tag_agenda_place",
                JsonParser.parseString("""{"id":8,"value":"Hall B","hex":"#2E7D32","event_id":1,"order":2}"""))
            data.getAsJsonArray("agenda_sessions")[1].asJsonObject.apply { // Maria Nowak listed on it
                add("speaker_categories", JsonParser.parseString("""[{"id":3,"title":"Lecturers","order":1,"visible_on_list":true,"visible_in_details":true}]"""))
                add("speaker_to_speaker_category", JsonParser.parseString("""[{"speaker_id":"40","speaker_category_id":3,"order":1}]"""))
                // Two attachments; only their file names are checked, in the session's details.
                add("session_attachments", JsonParser.parseString("""[{"id":1,"file_name":"Guidelines.pdf","file_url":"http://127.0.0.1:9/g.pdf",
                    "meta":{"size":2048,"content_type":"application/pdf"}},{"id":2,"file_name":"Slides.pdf","file_url":"http://127.0.0.1:9/s.pdf",
                    "meta":{"size":4096,"content_type":"application/pdf"}}]"""))
            }
            // The agenda component is the one with id 10. Its additional_info is set as a JSON
            // string holding one star question, whose answers 1 to 5 have ids equal to their text.
            val agenda = data.getAsJsonArray("components").map { it.asJsonObject }.first { it["id"].asInt == 10 }
            val answers = (1..5).joinToString(",") { """{"id":$it,"agenda_session_rating_id":1,"text":"$it","order":$it}""" }
            agenda.addProperty("additional_info", """{"default_agenda":true,"agenda_view_type":0,"ratings_session":[
                {"id":1,"component_id":10,"type":"stars","order":1,"title":"How was the session?","answers":[$answers]}]}""")
            // One accepted question on session 100 from another user, with no likes yet, so the
            // like test expects exactly one after its tap.
            data.add("agenda_discussion_posts", JsonParser.parseString("""[{"id":1,"agenda_session_id":100,"user_id":"u-jan",
                "question":"Will the slides be shared?","created_at":"2026-12-10T09:30:00Z","status":"accepted","liked_by":[]}]"""))
            // The rating summary of session 100; sessionDetailsShowItsTimePathAndPlace takes it
            // out while it reopens that session.
            data.add("session_ratings", JsonParser.parseString("""[{"id":1,"agenda_session_id":100,"rating":{"rating":4.5,"reviews":2}}]"""))
            server = StandInServer.start(data.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @After
    fun reset() = AppDriver.reset()

    /**
     * Logs in, opens the event and its agenda, and waits until the list has two rows and at least
     * one of the two start sessions is drawn.
     */
    private fun openAgenda(): MainActivity {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Agenda")
        AppDriver.waitUntil("the agenda lists the day's sessions") {
            main.findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view)?.adapter?.itemCount == 2 &&
                (AppDriver.findText(main.window.decorView, "Opening lecture") ?: AppDriver.findText(main.window.decorView, "Heart failure update")) != null
        }
        return main
    }

    /** The view [id] (or the clickable row itself, for 0) of the agenda row that shows [text], scrolled onto the screen as a user scrolls to it. */
    private fun onScreen(main: MainActivity, text: String, id: Int = 0): View {
        val list = main.findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view)
        // Always searches from the top, so the result does not depend on where an earlier step
        // left the list.
        list.scrollToPosition(0)
        AppDriver.idle()
        val bounds = IntArray(2).also { list.getLocationInWindow(it) }
        // At most 60 steps of 24 px; the view is found again on each step because rows are rebound
        // as the list scrolls.
        repeat(60) {
            var v: View? = AppDriver.findText(list, text)
            // With id 0, the result is the first ancestor that has a click listener; otherwise it
            // is the first ancestor containing id, and then the view with that id inside it.
            if (id == 0) { while (v != null && !v.hasOnClickListeners()) v = v.parent as? View }
            else { while (v != null && v.findViewById<View>(id) == null) v = v.parent as? View; v = v?.findViewById(id) }
            val at = IntArray(2).also { v?.getLocationInWindow(it) }
            // The view is accepted once its vertical middle lies within the list's band on screen,
            // where a tap reaches it.
            if (v != null && at[1] + v.height / 2 in bounds[1] until bounds[1] + list.height) return v
            list.scrollBy(0, 24)
            AppDriver.idle()
        }
        // Reached only when 60 steps never bring the view into that band.
        throw AssertionError("$text not on the screen")
    }

    /** Scrolls [list] from its top, as a user does, until [shown] holds or the list ends. */
    private fun scrolledTo(list: RecyclerView, shown: () -> Boolean): Boolean {
        list.scrollToPosition(0)
        AppDriver.idle()
        // Returns true as soon as shown holds, and false once the list cannot scroll further down;
        // each step is 40 px.
        while (!shown()) {
            if (!list.canScrollVertically(1)) return false
            list.scrollBy(0, 40)
            AppDriver.idle()
        }
        return true
    }

    /** Taps the agenda row of this session and waits for its details. */
    private fun openSession(main: MainActivity, name: String) {
        // Taps the title inside the session's row, then waits until the details screen names it.
        AppDriver.tap(onScreen(main, name, R.id.session_title_text_view))
        AppDriver.waitUntil("the session's details") { main.findViewById<TextView>(R.id.session_desc_name_text_view)?.text?.toString() == name }
    }

    /** The view [id] in the row (under [root]) that shows [text]. */
    private fun inRow(root: View, text: String, id: Int): View {
        var row: View? = AppDriver.findText(root, text)
        // Climbs from the text to the first ancestor that contains id; the !! below fails when the
        // text is missing or no ancestor holds id.
        while (row != null && row.findViewById<View>(id) == null) row = row.parent as? View
        return row!!.findViewById(id)
    }

    @Test
    fun sessionAddedFromTheAgendaShowsInMySchedule() {
        val main = openAgenda()
        // The row's unselected button adds the session to the user's schedule.
        AppDriver.tap(onScreen(main, "Heart failure update", R.id.unselected_button))
        AppDriver.waitUntil("the server has the attendance") {
            // The server must hold exactly one attendance, for session 101 and the logged-in user.
            server.store.all("agenda_attendances").map { it["agenda_session_id"].asInt to it["user_id"].asString } == listOf(101 to "u-anna")
        }
        val mySessions = openMySchedule(main)
        AppDriver.waitUntil("my schedule lists the session") { AppDriver.findText(mySessions, "Heart failure update") != null }
        // The opening lecture was never added, so my schedule must not show it.
        assertNull(AppDriver.findText(mySessions, "Opening lecture"))
        // Scrolls until the speaker's name lies within the list, then climbs from it to its
        // clickable ancestor.
        assertTrue(scrolledTo(mySessions) { onList(mySessions, AppDriver.findText(mySessions, "Maria Nowak")) })
        var speaker: View = AppDriver.findText(mySessions, "Maria Nowak")!!
        while (!speaker.hasOnClickListeners()) speaker = speaker.parent as View
        AppDriver.tap(speaker)
        AppDriver.waitUntil("the speaker's profile") {
            // The profile counts as open once its position line shows the speaker's title from the
            // start data.
            main.findViewById<TextView>(R.id.person_profile_position_text_view)?.text?.toString() == "Professor, Medical University"
        }
    }

    /** Sessions saved in two events stay saved, each in its own event, as the user goes back and forth between them. */
    @Test
    fun sessionsSavedInTwoEventsStayInEach() {
        val attended = server.store.all("agenda_attendances").toList()
        // The saved attendances are cleared so attendances() sees only what this test adds;
        // finally puts them back.
        server.store.all("agenda_attendances").clear()
        // Copies session 101 under a new id and applies change; deepCopy leaves the stored session
        // 101 untouched.
        fun session(id: Int, change: JsonObject.() -> Unit) = server.store.byId("agenda_sessions", 101).deepCopy().apply { addProperty("id", id); change() }
        // Adds the user to event 2 and a day for it, then session 201 in event 2 and session 102
        // in event 1; each entry keeps its table name so finally can remove it.
        val added = listOf("event_users" to """{"event_id":2,"user_id":"u-anna"}""", "days" to """{"id":9,"only_date":"2027-04-02","event_id":2}""").map { (name, json) ->
            name to server.store.add(name, JsonParser.parseString(json).asJsonObject)
        } + listOf(session(201) {
            addProperty("event_id", 2); addProperty("event_component_id", 30); addProperty("name", "Suturing basics")
            addProperty("time_start", "2027-04-02T09:00:00+00:00"); addProperty("time_end", "2027-04-02T10:00:00+00:00")
            add("agenda_session_day", JsonParser.parseString("""{"id":9,"only_date":"2027-04-02"}""")); add("speakers", JsonParser.parseString("[]"))
        }, session(102) {
            addProperty("name", "Valve clinic"); addProperty("time_start", "2027-03-10T14:00:00+00:00"); addProperty("time_end", "2027-03-10T15:00:00+00:00")
        }).map { "agenda_sessions" to server.store.add("agenda_sessions", it) }
        // Pairs of event id and session id, gathered as a set so their order does not matter.
        fun attendances() = server.store.all("agenda_attendances").map { it["event_id"].asInt to it["agenda_session_id"].asInt }.toSet()
        // Switches to the event, closes the side menu, opens that event's agenda, scrolls until
        // the session shows, then taps its add button.
        fun add(main: MainActivity, event: String, session: String) {
            AppDriver.tapEvent(main, event)
            AppDriver.closeSlidInSideMenu(main)
            AppDriver.openComponent(main, "Agenda")
            AppDriver.waitUntil("$event's agenda lists $session") {
                // scrolledTo runs inside the wait, so every retry scrolls from the list's top
                // again.
                main.findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view)?.let { list -> scrolledTo(list) { AppDriver.findText(list, session) != null } } == true
            }
            AppDriver.tap(onScreen(main, session, R.id.unselected_button))
        }
        fun toDashboard(main: MainActivity) {
            AppDriver.openSideMenu(main)
            AppDriver.tap(main.findViewById(R.id.side_menu_back_to_dashboard_button))
            // Being back on the dashboard means storage no longer holds a current event.
            AppDriver.waitUntil("back on the dashboard") { !main.storageRepository.hasCurrentEvent() }
        }
        try {
            // Launches and logs in without choosing an event; add picks each event in turn.
            val controller = AppDriver.launch()
            AppDriver.logIn(controller, "anna@example.com", "anna123")
            val main = controller.get()
            add(main, "Cardiology Days", "Heart failure update")
            AppDriver.waitUntil("the server has the attendance") { attendances() == setOf(1 to 101) }
            toDashboard(main)
            add(main, "Closed Workshop", "Suturing basics")
            AppDriver.waitUntil("the server has the workshop's attendance") { (2 to 201) in attendances() }
            toDashboard(main)
            add(main, "Cardiology Days", "Valve clinic")
            AppDriver.waitUntil("the server has the clinic's attendance") { (1 to 102) in attendances() }
            // All three are stored, each under its own event, so switching events lost none of
            // them.
            assertEquals(setOf(1 to 101, 1 to 102, 2 to 201), attendances())
        } finally {
            // Undoes every added row and restores the saved attendances, even when an assertion
            // failed.
            added.forEach { (name, it) -> server.store.remove(name, it) }
            server.store.all("agenda_attendances").apply { clear(); addAll(attended) }
        }
    }

    /**
     * An accepted meeting shows in my schedule beside my session of that day (the session's day has the server's id, the
     * meeting's is one of the event's dates); tapping the other person opens their profile.
     */
    @Test
    fun meetingPartnerOpensFromMySchedule() {
        // Adds an attendance for session 101 only when none exists, so that the session shows in
        // my schedule; otherwise attendance stays null, and finally removes only what this test
        // added.
        val attendance = if (server.store.all("agenda_attendances").isEmpty()) server.store.add("agenda_attendances",
            JsonParser.parseString("""{"event_id":1,"agenda_session_id":101,"user_id":"u-anna"}""").asJsonObject) else null
        var meeting: JsonObject? = null
        try {
            val main = openAgenda()
            val firstSchedule = openMySchedule(main)
            AppDriver.waitUntil("my session in my schedule") { AppDriver.findText(firstSchedule, "Heart failure update") != null }
            // Accepted meanwhile: it comes with the agenda's next opening, after my schedule has chosen the session's day.
            meeting = server.store.add("meetings", JsonParser.parseString("""{"event_id":1,"event_component_id":15,"from_user":"u-jan",
                "to_user":"u-anna","status":"accepted","time_start":"2027-03-10T13:00:00+00:00","time_end":"2027-03-10T13:30:00+00:00"}""").asJsonObject)
            // Leaving for Speakers and opening Agenda again makes the agenda open a second time,
            // now with the meeting stored.
            AppDriver.openComponent(main, "Speakers")
            AppDriver.openComponent(main, "Agenda")
            AppDriver.waitUntil("the agenda again") {
                // Both the agenda destination and its pager must be back before the my schedule
                // tab is tapped.
                main.findMainNavController().currentDestination?.id == R.id.agendaFragment && main.findViewById<ViewPager>(R.id.agenda_view_pager) != null
            }
            val mySchedule = openMySchedule(main)
            assertTrue(scrolledTo(mySchedule) { AppDriver.findText(mySchedule, "Heart failure update") != null })
            // The meeting's person view must lie within the list where a tap reaches it; each
            // retry scrolls from the top.
            AppDriver.waitUntil("the meeting in my schedule") { scrolledTo(mySchedule) { onList(mySchedule, main.findViewById(R.id.item_bm_accepted_person_view)) } }
            AppDriver.tap(main.findViewById(R.id.item_bm_accepted_person_view))
            AppDriver.waitUntil("Jan's profile") { main.findMainNavController().currentDestination?.id == R.id.userProfileFragment && AppDriver.findText(main.window.decorView, "Jan Wisniewski") != null }
        } finally {
            // Removes the meeting and any attendance this test added, so later tests see the store
            // as it was.
            meeting?.let { server.store.all("meetings").remove(it) }
            attendance?.let { server.store.all("agenda_attendances").remove(it) }
        }
    }

    /** The day scroller names the day the list shows; its buttons step to the next day and back. */
    @Test
    fun dayScrollerNamesTheListedDay() {
        // A copy of session 101 as 102, on the following day with its own day id 6 and no
        // attachments, gives the scroller a second day.
        val closing = server.store.add("agenda_sessions", server.store.byId("agenda_sessions", 101).deepCopy().apply {
            addProperty("id", 102)
            addProperty("name", "Closing panel")
            addProperty("time_start", "2027-03-11T09:00:00+00:00")
            addProperty("time_end", "2027-03-11T10:00:00+00:00")
            add("agenda_session_day", JsonParser.parseString("""{"id":6,"only_date":"2027-03-11"}"""))
            add("session_attachments", JsonParser.parseString("[]"))
        })
        try {
            val main = openAgenda()
            val scroller = main.findViewById<View>(R.id.general_schedule_days_scroller_layout)
            fun day() = scroller.findViewById<TextView>(R.id.days_scroller_day_text_view).text.toString() + " " +
                scroller.findViewById<TextView>(R.id.days_scroller_month_text_view).text
            val list = main.findViewById<View>(R.id.general_schedule_sessions_recycler_view)
            AppDriver.waitUntil("the scroller names the listed day") { day() == "10 Mar" }
            AppDriver.tap(scroller.findViewById(R.id.days_scroller_next_button))
            AppDriver.waitUntil("the next day, listed and named") {
                // The next day must list only the closing panel; the opening lecture belongs to
                // the first day.
                day() == "11 Mar" && AppDriver.findText(list, "Closing panel") != null && AppDriver.findText(list, "Opening lecture") == null
            }
            AppDriver.tap(scroller.findViewById(R.id.days_scroller_previous_button))
            // The list is scrolled back to its top on each retry, so the first session can be
            // found when it is checked.
            AppDriver.waitUntil("the first day again") { (list as RecyclerView).scrollToPosition(0); day() == "10 Mar" && AppDriver.findText(list, "Opening lecture") != null }
        } finally {
            server.store.remove("agenda_sessions", closing)
        }
    }

    /** A day's sessions, sent in time order but with their ids and `order`s not, are listed by their start time (Warsaw's). */
    @Test
    fun daySessionsAreListedByTime() {
        // Three sessions on a day before the start data's days, starting at 09, 12 and 15 UTC;
        // with Warsaw one hour ahead of UTC then, they show at 10 AM, 1 PM and 4 PM.
        val day = listOf(Triple(103, "Imaging masterclass", "09"), Triple(104, "Gala keynote", "12"), Triple(102, "Closing panel", "15")).map { (id, name, hour) ->
            server.store.add("agenda_sessions", server.store.byId("agenda_sessions", 101).deepCopy().apply {
                addProperty("id", id)
                addProperty("name", name)
                addProperty("order", 106 - id) // 3, 2, 4: neither by time nor by id
                addProperty("time_start", "2027-03-08T$hour:00:00+00:00")
                addProperty("time_end", "2027-03-08T$hour:45:00+00:00")
                add("agenda_session_day", JsonParser.parseString("""{"id":8,"only_date":"2027-03-08"}"""))
            })
        }
        try {
            val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
            AppDriver.openComponent(main, "Agenda")
            fun list() = main.findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view)
            // The new day comes first, so the list opens on it with exactly these three rows.
            AppDriver.waitUntil("the first day's three sessions") { list()?.adapter?.itemCount == 3 }
            // rowTexts gives each row's start time and title in list order, so the expected order
            // is by time, not by id or order.
            assertEquals(listOf(listOf("10:00 AM", "Imaging masterclass"), listOf("1:00 PM", "Gala keynote"), listOf("4:00 PM", "Closing panel")),
                AppDriver.rowTexts(list(), R.id.session_start_time_text_view, R.id.session_title_text_view))
        } finally {
            day.forEach { server.store.remove("agenda_sessions", it) }
        }
    }

    /** Two bookings of mine, accepted on the server, show in my schedule though the booking screen was never opened. */
    @Test
    fun acceptedBookingsShowInMySchedule() {
        // A booking component and two accepted orders for the logged-in user; the booking screen
        // is never opened, so only my schedule can show them.
        val rooms = server.store.add("components", JsonParser.parseString("""{"id":19,"event_id":1,"label":"Rooms","icon":{"uuid":19,"url":""},
            "component_name":"BookingComponent","order":19,"default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-19"}""").asJsonObject)
        // Rooms 101 and 102 at 14 and 15 UTC, with booking session ids 4101 and 4102; each order's
        // place is expected to show as the hall's name, a comma and the room's name.
        val orders = listOf("101" to "14", "102" to "15").map { (room, hour) -> server.store.add("booking_sessions_orders", JsonParser.parseString(
            """{"event_id":1,"event_component_id":19,"owner_id":"u-anna","booking_session_id":4$room,"status":"accepted",
            "time_start":"2027-03-10T$hour:00:00Z","time_end":"2027-03-10T$hour:30:00Z","day":{"id":5,"only_date":"2027-03-10"},
            "filter":{"id":2,"name":"Cardiology"},"place":{"name":"Hall A","room":{"id":$room,"name":"$room"}}}""").asJsonObject) }
        try {
            val main = openAgenda()
            val list = openMySchedule(main)
            AppDriver.waitUntil("both bookings in my schedule") {
                // Each search scrolls from the top again, so the two bookings can lie anywhere in
                // the list.
                scrolledTo(list) { AppDriver.findText(list, "Hall A, 101") != null } && scrolledTo(list) { AppDriver.findText(list, "Hall A, 102") != null }
            }
        } finally {
            server.store.all("components").remove(rooms)
            orders.forEach { server.store.all("booking_sessions_orders").remove(it) }
        }
    }

    /** Taps the app bar's "My schedule" tab, as a user does; its list, once the page has slid in. */
    private fun openMySchedule(main: MainActivity): RecyclerView {
        // Page 1 of the agenda pager is my schedule; its list is looked up only after the tab tap.
        AppDriver.tapTab(main, 1, main.findViewById(R.id.agenda_view_pager))
        return main.findViewById(R.id.my_sessions_recycler_view)
    }

    /** Whether [view]'s middle lies within [list] on the screen, where a user can tap it. */
    private fun onList(list: View, view: View?): Boolean {
        // A missing or hidden view counts as off the list.
        if (view?.isShown != true) return false
        val top = IntArray(2).also(list::getLocationInWindow)[1]
        val middle = IntArray(2).also(view::getLocationInWindow)[1] + view.height / 2
        // Only the vertical middle is compared; the horizontal position is not checked.
        return middle in top until top + list.height
    }

    /**
     * The agenda switches to its grid (a column a hall, each session a card at its hour that opens it) and back; the filter
     * dialog narrows the list, filtering everything out says so, and "Choose all" brings all back.
     */
    @Test
    fun agendaShowsAsGridAndIsFiltered() {
        // The day before, hall A's session at 10:00 and hall B's at 11:30 (Warsaw's time).
        val before = listOf(Triple("Morning rounds", "09:00", "09:45"), Triple("Valve clinic", "10:30", "11:30")).mapIndexed { i, (name, start, end) ->
            server.store.add("agenda_sessions", server.store.byId("agenda_sessions", 100 + i).deepCopy().apply {
                // Copy i takes session 100 + i as its source, so it keeps that session's hall: 103
                // is in hall A and 104 in hall B, both on the added day.
                addProperty("id", 103 + i)
                addProperty("name", name)
                addProperty("time_start", "2027-03-09T$start:00+00:00")
                addProperty("time_end", "2027-03-09T$end:00+00:00")
                add("agenda_session_day", JsonParser.parseString("""{"id":7,"only_date":"2027-03-09"}"""))
            })
        }
        try {
            // The checks live in gridAndFilters, so this try only has to undo the added sessions.
            gridAndFilters()
        } finally {
            before.forEach { server.store.remove("agenda_sessions", it) }
        }
    }

    /** Opens the agenda and, once its first day lists [first], switches it to the grid. */
    private fun openGrid(first: String): MainActivity {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Agenda")
        // The view-type button is tapped only after the first day's session has drawn, so the grid
        // opens on that day.
        AppDriver.waitUntil("the first day's sessions") { AppDriver.findText(main.window.decorView, first) != null }
        AppDriver.tap(main.findViewById(R.id.appbar_view_type_button))
        return main
    }

    private fun gridAndFilters() {
        val main = openGrid("Morning rounds")
        AppDriver.waitUntil("the grid in place of the list, a column a hall") {
            val headers = main.findViewById<View>(R.id.general_schedule_grid_column_headers_view_pager)
            // The grid counts as shown when its columns pager is shown, the list is hidden, and
            // both hall headers are present.
            main.findViewById<View>(R.id.general_schedule_grid_columns_view_pager).isShown && !main.findViewById<View>(R.id.general_schedule_sessions_recycler_view).isShown &&
                AppDriver.findText(headers, "Hall A") != null && AppDriver.findText(headers, "Hall B") != null
        }
        // Each card lies in its hall's column, its top at its start on the hour rows; a tap on it opens its session.
        val half = main.resources.getDimensionPixelOffset(R.dimen.agenda_grid_hour_section_height) / 2
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // hall is the column index. Morning rounds starts at 10 AM Warsaw time, on the 10 AM row,
        // so past is 0; Valve clinic starts at 11:30, half an hour section below the 11 AM row, so
        // past is half.
        listOf(Triple("Morning rounds", "10 AM", 0), Triple("Valve clinic", "11 AM", half)).forEachIndexed { hall, (name, hour, past) ->
            if (hall == 1) { // hall B's header shows at the screen's right edge; a tap there brings its column
                val header = AppDriver.findText(main.findViewById(R.id.general_schedule_grid_column_headers_view_pager), "Hall B")!!
                // Touches 8 px inside the screen's right edge, at the middle of the header's
                // height.
                AppDriver.touch(main, main.window.decorView.width - 8f, top(header) + header.height / 2f)
            }
            val columns = main.findViewById<ViewPager2>(R.id.general_schedule_grid_columns_view_pager)
            // The card is the parent of the text that shows the session's name.
            fun card() = AppDriver.findText(columns, name)?.parent as View?
            fun atHour() = AppDriver.findText(main.findViewById(R.id.general_schedule_grid_indicators_recycler_view), hour)?.parent?.let { top(it as View) + past } == card()?.let(::top)
            AppDriver.waitUntil("$name's card at $hour, its column in place") {
                // Waits until the pager is idle, the card's column starts at the pager's left
                // edge, and the card is level with its hour.
                card()?.let { columns.scrollState == ViewPager2.SCROLL_STATE_IDLE && IntArray(2).also(it::getLocationInWindow)[0] ==
                    IntArray(2).also(columns::getLocationInWindow)[0] && atHour() } == true
            }
            // Its column scrolled up towards the card as a user does (hall B's lies low, below the bar): the hour rows follow it.
            while (top(card()!!) > top(columns) && (card()!!.parent as View).canScrollVertically(1)) { (card()!!.parent as View).scrollBy(0, 8); AppDriver.idle() }
            // The hour rows must scroll with the column, so after scrolling the card still matches
            // its hour.
            AppDriver.waitUntil("$name's card still beside $hour") { atHour() }
            AppDriver.tap(card()!!)
            AppDriver.waitUntil("$name's details") { main.findViewById<TextView>(R.id.session_desc_name_text_view)?.text?.toString() == name }
            main.onBackPressedDispatcher.onBackPressed()
            // Back from the details, the grid must be shown again before the next hall is checked.
            AppDriver.waitUntil("the grid again") { main.findViewById<View>(R.id.general_schedule_grid_columns_view_pager)?.isShown == true }
        }
        val columns = main.findViewById<View>(R.id.general_schedule_grid_columns_view_pager)
        // The same button switches the agenda back to the list.
        AppDriver.tap(main.findViewById(R.id.appbar_view_type_button))
        AppDriver.waitUntil("the list again") { main.findViewById<View>(R.id.general_schedule_sessions_recycler_view).isShown && !columns.isShown }

        val list = main.findViewById<View>(R.id.general_schedule_sessions_recycler_view)
        AppDriver.tap(main.findViewById<View>(R.id.general_schedule_days_scroller_layout).findViewById(R.id.days_scroller_next_button))
        // The next day is the start data's day, which holds both original sessions.
        AppDriver.waitUntil("the next day listed") { AppDriver.findText(list, "Opening lecture") != null || AppDriver.findText(list, "Heart failure update") != null }
        // Hall B is unchecked, so only the opening lecture in hall A stays.
        filterOut(main, "Hall B")
        AppDriver.waitUntil("the list narrowed to hall A") {
            AppDriver.findText(list, "Opening lecture") != null && AppDriver.findText(list, "Heart failure update") == null
        }
        // With both halls unchecked nothing is left, and the placeholder must show the filter
        // text.
        filterOut(main, "Hall A")
        AppDriver.waitUntil("nothing left, and the screen says it is the filters") {
            main.findViewById<EmptyStatePlaceholder>(R.id.general_schedule_empty_placeholder).let { it.isShown && it.text == main.getString(R.string.filter_placeholder_text) }
        }
        // "Choose all" in the filter dialog checks every hall again and applies it
        AppDriver.tap(main.findViewById(R.id.appbar_filter_button))
        // getLatestDialog returns the most recently shown dialog, so the wait checks the newly
        // opened filter dialog.
        AppDriver.waitUntil("the filter dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.filter_groups_all_button)?.isShown == true }
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.filter_groups_all_button))
        AppDriver.waitUntil("both sessions listed again") {
            AppDriver.findText(list, "Opening lecture") != null && AppDriver.findText(list, "Heart failure update") != null
        }
    }

    /**
     * Days of sessions from 10 AM to 3 PM (the next to 4 PM) in three halls: the grid opens at the session ending soonest,
     * the 11 AM panel in hall A, beside "11 AM"; the hour chip "02:00 PM" brings the 2-3 PM card beside the "02 PM" row
     * (the grid stops at its end), and so it stays on the next day, where the grid stands as it was left, back from that
     * session and on the day before. Drawn natively, so its texts have the height a device gives them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hourChipKeepsCardsBesideTheirHours() {
        // Three halls with ids 6, 8 and 9 and orders 1 to 3.
        val halls = listOf("A" to 6, "B" to 8, "C" to 9).mapIndexed { o, (n, id) ->
            JsonParser.parseString("""{"id":$id,"value":"Hall $n","hex":"#2E7D32","event_id":1,"order":${o + 1}}""") }
        // Two days: d is 0 for the first and 1 for the second, and only the second gets an extra
        // closing panel in hall B at 14 UTC. Ids are 120 + 4d + i, so 120 to 123, then 124 to 128.
        val added = listOf("08" to "Device demo", "09" to "Lab tour").flatMapIndexed { d, (day, last) ->
            (listOf(Triple(1, "09", "Talk $day"), Triple(0, "10", "Panel $day"), Triple(2, "11", "Clinic $day"), Triple(0, "13", last)) +
                List(d) { Triple(1, "14", "Closing panel") }).mapIndexed { i, (hall, hour, name) ->
                server.store.add("agenda_sessions", server.store.byId("agenda_sessions", 100).deepCopy().apply {
                    addProperty("id", 120 + 4 * d + i); addProperty("name", name); add("tag_agenda_place", halls[hall])
                    // Each day's first session, the talk, runs three hours and the rest one. In
                    // Warsaw time the panel runs 11 AM to 12 PM and ends soonest, ahead of the
                    // talk at 1 PM.
                    addProperty("time_start", "2027-03-${day}T$hour:00:00+00:00"); addProperty("time_end", "2027-03-${day}T${hour.toInt() + if (i == 0) 3 else 1}:00:00+00:00")
                    // Day ids 12 and 13, one per day.
                    add("agenda_session_day", JsonParser.parseString("""{"id":${12 + d},"only_date":"2027-03-$day"}"""))
                })
            }
        }
        try {
            val main = openGrid("Talk 08")
            fun columns(): View? = main.findViewById(R.id.general_schedule_grid_columns_view_pager)
            fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
            // The hour label whose row the card's top lies in, once the grid shows the card.
            fun beside(name: String): String? {
                // Waits for the card, lets 300 ms of posted work run, then returns the label of
                // the hour row containing the card's top, or null when no row contains it.
                AppDriver.waitUntil("$name's card") { columns()?.let { AppDriver.findText(it, name) } != null }
                AppDriver.idle(300)
                val y = top(AppDriver.findText(columns()!!, name)!!.parent as View)
                return AppDriver.views(main.findViewById(R.id.general_schedule_grid_indicators_recycler_view), TextView::class.java)
                    .firstOrNull { (it.parent as View).let { row -> y >= top(row) && y < top(row) + row.height } }?.text?.toString()
            }
            fun day(button: Int) = AppDriver.tap(main.findViewById<View>(R.id.general_schedule_days_scroller_layout).findViewById(button))
            AppDriver.waitUntil("the grid") { columns()!!.isShown && AppDriver.findText(columns()!!, "Talk 08") != null }
            // The grid opens at the panel, the session that ends soonest.
            assertEquals("11 AM", beside("Panel 08"))
            val strip = main.findViewById<HoursPickerLayout>(R.id.general_schedule_hours_picker_layout).findHoursRecyclerView() as RecyclerView
            // Scrolls the chip strip sideways in 24 px steps until the chip lies on screen, so the
            // tap lands on it.
            while (AppDriver.findText(strip, "02:00 PM")?.let(AppDriver::liesOnScreen) != true) { strip.scrollBy(24, 0); AppDriver.idle() }
            AppDriver.tap(AppDriver.findText(strip, "02:00 PM")!!)
            // The 13 UTC session, 2 to 3 PM in Warsaw, is the first day's last; after the chip tap
            // it must sit on the 02 PM row.
            assertEquals("02 PM", beside("Device demo"))
            // left is the height of the card's text on screen, compared with the next day's card
            // at the same slot.
            val left = top(AppDriver.findText(columns()!!, "Device demo")!!)
            day(R.id.days_scroller_next_button)
            // On the next day the grid keeps its hour: Lab tour, in the same slot, lies on the
            // same row at the same height.
            assertEquals("02 PM", beside("Lab tour"))
            assertEquals("Lab tour stands where Device demo stood", left, top(AppDriver.findText(columns()!!, "Lab tour")!!))
            AppDriver.tap(AppDriver.findText(columns()!!, "Lab tour")!!.parent as View)
            AppDriver.waitUntil("its details") { main.findViewById<TextView>(R.id.session_desc_name_text_view)?.text?.toString() == "Lab tour" }
            main.onBackPressedDispatcher.onBackPressed()
            // Returning from the details keeps the grid at the same hour.
            assertEquals("02 PM", beside("Lab tour"))
            day(R.id.days_scroller_previous_button)
            // The day before still opens at the same hour.
            assertEquals("02 PM", beside("Device demo"))
        } finally {
            added.forEach { server.store.remove("agenda_sessions", it) }
        }
    }

    /**
     * A day whose session ending soonest is late (hall B's 4-5 PM lecture, beside an all-day exhibition and a 5 PM wrap-up):
     * the grid's first opening shows that session, its card level with the "04 PM" row. Drawn natively, as above.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun firstOpeningLateInTheDayKeepsCardsLevelWithHours() {
        // Hall C, given only to the third session.
        val hallC = JsonParser.parseString("""{"id":9,"value":"Hall C","hex":"#2E7D32","event_id":1,"order":3}""")
        // Warsaw's 9 AM-6 PM in hall A (copied from session 100), 4-5 PM in hall B (from 101) and 5-5:30 PM in hall C.
        val day = listOf(Triple("All-day exhibition", "08:00", "17:00"), Triple("Late lecture", "15:00", "16:00"), Triple("Evening wrap-up", "16:00", "16:30"))
            .mapIndexed { i, (name, start, end) -> server.store.add("agenda_sessions", server.store.byId("agenda_sessions", minOf(100 + i, 101)).deepCopy().apply {
                // minOf makes session 101 the source for both the second and the third session;
                // only the third changes its hall, to C. Ids are 130 to 132.
                addProperty("id", 130 + i); addProperty("name", name); if (i == 2) add("tag_agenda_place", hallC)
                addProperty("time_start", "2027-03-07T$start:00+00:00"); addProperty("time_end", "2027-03-07T$end:00+00:00")
                add("agenda_session_day", JsonParser.parseString("""{"id":16,"only_date":"2027-03-07"}"""))
            })
        }
        try {
            val main = openGrid("All-day exhibition")
            val columns = main.findViewById<View>(R.id.general_schedule_grid_columns_view_pager)
            // The top of a null view reads as 0, since the array is left unfilled.
            fun top(v: View?) = IntArray(2).also { v?.getLocationInWindow(it) }[1]
            AppDriver.waitUntil("Late lecture's card") { AppDriver.findText(columns, "Late lecture")?.isShown == true }
            // Lets 300 ms of posted work run before positions are read.
            AppDriver.idle(300)
            // The hour label's parent row, whose top must equal the card's top.
            val hour = AppDriver.findText(main.findViewById(R.id.general_schedule_grid_indicators_recycler_view), "04 PM")?.parent as View?
            assertEquals("Late lecture's card level with 04 PM", top(hour), top(AppDriver.findText(columns, "Late lecture")!!.parent as View))
        } finally {
            day.forEach { server.store.remove("agenda_sessions", it) }
        }
    }

    /** Opens the agenda's filter dialog, unchecks [name] and applies. */
    private fun filterOut(main: MainActivity, name: String) {
        AppDriver.tap(main.findViewById(R.id.appbar_filter_button))
        AppDriver.waitUntil("the filter dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.filter_groups_apply_button)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // single fails unless exactly one chip shows the hall's name; the tap toggles that chip
        // before Apply.
        AppDriver.tap(AppDriver.views(dialog, Chip::class.java).single { it.text.toString() == name })
        AppDriver.tap(dialog.findViewById(R.id.filter_groups_apply_button))
        AppDriver.idle(300)
    }

    @Test
    fun sessionDetailsShowItsTimePathAndPlace() {
        // Adam Zielinski listed first on the session, before Maria Nowak
        val session = server.store.byId("agenda_sessions", 101)
        // Speaker 41 is appended to session 101 with category order 0, ahead of the existing
        // link's order 1.
        session.getAsJsonArray("speakers").add(JsonParser.parseString("""{"id":41,"uuid":"s-41","order":2,"first_name":"Adam","last_name":"Zielinski","event_component_id":11}"""))
        session.getAsJsonArray("speaker_to_speaker_category").add(JsonParser.parseString("""{"speaker_id":"41","speaker_category_id":3,"order":0}"""))
        val main = openAgenda()
        try {
            openSession(main, "Heart failure update")
            assertEquals("Main track", main.findViewById<TextView>(R.id.session_desc_path_name_text_view).text.toString())
            // The place is expected in capitals, though the tag's value is written Hall B.
            assertEquals("HALL B", main.findViewById<TextView>(R.id.session_desc_place_text_view).text.toString())
            assertEquals("Heart failure update.", main.findViewById<TextView>(R.id.session_desc_description_text_view).text.toString())
            AppDriver.waitUntil("its speakers under their category") {
                AppDriver.findText(main.window.decorView, "Lecturers") != null && AppDriver.findText(main.window.decorView, "Maria Nowak") != null
            }
            // In the session's order, not by name
            val top = { name: String -> IntArray(2).also { AppDriver.findText(main.window.decorView, name)!!.getLocationInWindow(it) }[1] }
            assertTrue(top("Adam Zielinski") < top("Maria Nowak"))
        } finally {
            // Removes the two appended entries by their index 1 before the checks that follow.
            session.getAsJsonArray("speakers").remove(1)
            session.getAsJsonArray("speaker_to_speaker_category").remove(1)
        }
        AppDriver.waitUntil("a row an attachment") {
            main.findViewById<View>(R.id.session_desc_attachments_recycler_view).let { AppDriver.findText(it, "Guidelines.pdf") != null && AppDriver.findText(it, "Slides.pdf") != null }
        }
        AppDriver.waitUntil("a session still to come can't be rated yet") {
            // Session 101 is still to come, so its rating area says when rating opens.
            AppDriver.views(main.findViewById(R.id.session_desc_rating_layout), TextView::class.java).any { it.text.startsWith("Rating opens at ") }
        }
        // The opening lecture, held and not rated yet, shows no reviews; neither session shows an error.
        assertNull(AppDriver.findText(main.window.decorView, "rating not found"))
        // The single rating row is taken out so the opening lecture shows with no rating; finally
        // puts it back.
        val rating = server.store.all("session_ratings").single()
        server.store.all("session_ratings").clear()
        try {
            main.onBackPressedDispatcher.onBackPressed()
            AppDriver.waitUntil("back at the agenda") { main.findViewById<View>(R.id.general_schedule_sessions_recycler_view) != null }
            openSession(main, "Opening lecture")
            AppDriver.waitUntil("no reviews yet") {
                // A review count of 0 shows, and no error text appears.
                AppDriver.views(main.findViewById(R.id.session_desc_rating_layout), TextView::class.java).any { it.text.toString() == "0" }
            }
            assertNull(AppDriver.findText(main.window.decorView, "rating not found"))
        } finally {
            server.store.all("session_ratings").add(rating)
        }
    }

    /** The session's questions are read and liked; an empty question can't be sent, a typed one is and shows. */
    @Test
    fun questionsAreReadLikedAndAsked() {
        val main = openAgenda()
        val decor = main.window.decorView
        openSession(main, "Opening lecture")
        // Page 1 of the session pager holds its questions.
        AppDriver.tapTab(main, 1, main.findViewById(R.id.session_viewpager))
        AppDriver.waitUntil("the question listed") { AppDriver.findText(decor, "Will the slides be shared?") != null }
        AppDriver.tap(inRow(decor, "Will the slides be shared?", R.id.vh_like_unfilled_button))
        // The post's liked_by must then hold exactly one entry.
        AppDriver.waitUntil("the like on the server") { server.store.byId("agenda_discussion_posts", 1).getAsJsonArray("liked_by").size() == 1 }
        // The question's three dots open its options popup; its Cancel closes it.
        AppDriver.tap(inRow(decor, "Will the slides be shared?", R.id.vh_3_dots_button))
        // The application's most recent popup window while it shows, and null once it is
        // dismissed.
        fun popup() = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
        AppDriver.waitUntil("the options popup") { popup()?.contentView?.findViewById<View>(R.id.session_discussion_options_cancel_button)?.isShown == true }
        AppDriver.idle(500)
        AppDriver.tap(popup()!!.contentView.findViewById(R.id.session_discussion_options_cancel_button))
        AppDriver.waitUntil("the popup closed") { popup() == null }
        AppDriver.tap(main.findViewById(R.id.session_discussion_post_question_fab))
        AppDriver.waitUntil("the question form") { main.findViewById<View>(R.id.add_question_button) != null }
        AppDriver.idle(500)
        // The send button stays disabled while the field is empty.
        assertFalse("empty question sendable", main.findViewById<View>(R.id.add_question_button).isEnabled)
        AppDriver.fill(main.findViewById(R.id.add_question_edit_text), "Is there a recording?")
        AppDriver.waitUntil("the send button enabled") { main.findViewById<View>(R.id.add_question_button).isEnabled }
        AppDriver.tap(main.findViewById(R.id.add_question_button))
        // In the list, not in the closing form's field.
        AppDriver.waitUntil("the new question listed") {
            main.findViewById<View>(R.id.session_discussion_recycler_view)?.let { AppDriver.findText(it, "Is there a recording?") } != null
        }
        AppDriver.waitUntil("the question on the server, as Anna's") { server.store.all("agenda_discussion_posts").any { it["user_id"].asString == "u-anna" } }
        // Listed by likes; the app bar's sort button opens the sort dialog, and "most recent" puts the new question first.
        fun first() = ((main.findViewById<RecyclerView>(R.id.session_discussion_recycler_view)?.adapter as PagedListAdapter<*, *>?)
            ?.currentList?.firstOrNull() as AlreNorPostDomainModel?)?.message
        // first reads the adapter's current paged list; sorted by likes, the liked question leads.
        AppDriver.waitUntil("the liked question first") { first() == "Will the slides be shared?" }
        AppDriver.tap(main.findViewById<View>(R.id.main_toolbar).findViewById(R.id.appbar_sort_button))
        var option: View? = null
        AppDriver.waitUntil("the sort dialog") {
            // The sort dialog is a child fragment of the nav host; option is the text of its most
            // recent entry.
            option = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<SortDialogFragment>().firstOrNull()?.view?.let { AppDriver.findText(it, main.getString(R.string.sort_by_most_recent)) }
            option != null
        }
        // Climbs from the option's text to its clickable ancestor.
        while (!option!!.hasOnClickListeners()) option = option!!.parent as View
        AppDriver.tap(option!!)
        AppDriver.waitUntil("the newest question first") { first() == "Is there a recording?" }
    }

    /** A session's free ticket ("Seats left: 3") is taken with "Attend", still held when the session is reopened, and given back with "Leave". */
    @Test
    fun sessionTicketIsTakenAndReturned() {
        val sessions = listOf(100 to "Opening lecture", 101 to "Heart failure update")
        val attended = server.store.all("agenda_attendances").toList() // neither session on Anna's schedule yet
        server.store.all("agenda_attendances").clear()
        // Each session gets a free ticket whose id is the session id + 800, with three of three
        // left.
        for ((id, _) in sessions) server.store.byId("agenda_sessions", id).add("agenda_session_tickets", JsonParser.parseString(
            """[{"id":${id + 800},"agenda_session_id":$id,"name":"Seat","price":0,"quantity":3,"tickets_left":3,"currency":"PLN"}]"""))
        try {
            val main = openAgenda()
            // button returns the view only while it is shown; seats returns the tickets line, or
            // null when it is hidden.
            fun button(id: Int) = main.findViewById<View>(id)?.takeIf { it.isShown }
            fun seats() = main.findViewById<TextView>(R.id.session_desc_tickets_description_text_view)?.takeIf { it.isShown }?.text?.toString()
            // held counts the user's reservations for the session on the server; left reads the
            // ticket's tickets_left there.
            fun held(id: Int) = server.store.all("agenda_session_ticket_reservations").filter { it["agenda_session_id"].asInt == id && it["owner_id"].asString == "u-anna" }.size
            fun left(id: Int) = server.store.byId("agenda_sessions", id).getAsJsonArray("agenda_session_tickets")[0].asJsonObject["tickets_left"].asInt
            fun tap(id: Int) { // scrolled to, once the page below has settled, as a user scrolls down to it
                var shown: View? = null
                // onScreen scrolls the button into view; the wait retries until it lies on screen.
                AppDriver.waitUntil("the button on the screen") { shown = button(id)?.let(AppDriver::onScreen); shown?.let(AppDriver::liesOnScreen) == true }
                AppDriver.tap(shown!!)
            }
            for ((id, name) in sessions) {
                openSession(main, name)
                AppDriver.waitUntil("$name: 3 seats left") { seats() == "Seats left: 3" && button(R.id.session_desc_attend_session_button) != null }
                tap(R.id.session_desc_attend_session_button)
                AppDriver.waitUntil("$name: the ticket held, on the screen and on the server") {
                    // Attend turns into Leave, one reservation is held, and the server's count
                    // drops from 3 to 2.
                    button(R.id.session_desc_leave_session_button) != null && button(R.id.session_desc_attend_session_button) == null && held(id) == 1 && left(id) == 2
                }
                main.onBackPressedDispatcher.onBackPressed()
                AppDriver.waitUntil("back at the agenda") { main.findViewById<View>(R.id.general_schedule_sessions_recycler_view) != null }
                openSession(main, name)
                // Once reopened, Leave still shows and the seats line is hidden.
                AppDriver.waitUntil("$name reopened: still held") { button(R.id.session_desc_leave_session_button) != null && seats() == null }
                tap(R.id.session_desc_leave_session_button)
                AppDriver.waitUntil("$name: the ticket returned, on the screen and on the server") {
                    // Leave gives the ticket back: no reservation remains and the count is back at
                    // 3.
                    button(R.id.session_desc_attend_session_button) != null && button(R.id.session_desc_leave_session_button) == null && held(id) == 0 && left(id) == 3
                }
                main.onBackPressedDispatcher.onBackPressed()
                AppDriver.waitUntil("back at the agenda") { main.findViewById<View>(R.id.general_schedule_sessions_recycler_view) != null }
            }
        } finally {
            // Sets empty ticket lists rather than removing the property, clears the reservations
            // and puts back the saved attendances.
            for ((id, _) in sessions) server.store.byId("agenda_sessions", id).add("agenda_session_tickets", JsonParser.parseString("[]"))
            server.store.all("agenda_session_ticket_reservations").clear()
            server.store.all("agenda_attendances").addAll(attended)
        }
    }

    @Test
    fun sessionIsRated() {
        val main = openAgenda()
        openSession(main, "Opening lecture")
        AppDriver.tap(main.findViewById(R.id.session_desc_rating_layout))
        AppDriver.waitUntil("the rating question") { AppDriver.findText(main.window.decorView, "How was the session?") != null }
        // The fourth of the five stars is tapped.
        val stars = AppDriver.views(AppDriver.views(main.window.decorView, StarsRatingView::class.java).single(), android.widget.RatingBar::class.java).single()
        val at = IntArray(2).also(stars::getLocationInWindow)
        // The x is the RatingBar's content left plus 3.5 fifths of its content width, the middle
        // of the fourth star; answer ids 1 to 5 follow the stars, so the server should receive
        // [4].
        AppDriver.touch(main, at[0] + stars.paddingLeft + (stars.width - stars.paddingLeft - stars.paddingRight) * 3.5f / 5, at[1] + stars.height / 2f)
        AppDriver.tap(main.findViewById(R.id.agenda_rating_send_feedback_button))
        AppDriver.waitUntil("the answer on the server") {
            // The answer ids are compared as their JSON text.
            server.store.all("session_rating_responses").map { it["agenda_session_rating_answer_ids"].toString() } == listOf("[4]")
        }
        AppDriver.waitUntil("back at the session") { main.findViewById<View>(R.id.session_viewpager) != null }
    }

    /** Leaving the rating with no star chosen keeps it open to a later try; sending it so sends no answer: the screen thanks and closes. */
    @Test
    fun ratingWithoutStarsIsSkipped() {
        // Cleared first, so the final count reflects only this test.
        server.store.all("session_rating_responses").clear()
        val main = openAgenda()
        openSession(main, "Opening lecture")
        fun openRating() {
            AppDriver.tap(main.findViewById(R.id.session_desc_rating_layout))
            AppDriver.waitUntil("the rating question") { AppDriver.findText(main.window.decorView, "How was the session?") != null }
        }
        openRating()
        // Going back with no star chosen leaves the rating unsent, so it can be opened again.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("back at the session's details") {
            main.findViewById<TextView>(R.id.session_desc_name_text_view)?.text?.toString() == "Opening lecture"
        }
        openRating()
        AppDriver.tap(main.findViewById(R.id.agenda_rating_send_feedback_button))
        AppDriver.waitUntil("thanked, back at the session") {
            main.findViewById<View>(R.id.session_viewpager) != null && AppDriver.findText(main.window.decorView, main.getString(R.string.feedback_thank_you)) != null
        }
        // Sending with no star stores no response.
        assertEquals(0, server.store.all("session_rating_responses").size)
    }
}
