package com.quaderel.app.links

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.AppDriver
import testing.AppTest
import java.io.File
import java.time.Duration

/** Links that start the app, or reach it while it runs, open their screen. */
class DeepLinkTest : AppTest() {

    companion object {
        /** The start data, with a second event of Anna's (its own dates, place and description): its event-info page first, then its attendees, then its stands (one exhibitor). */
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject.apply {
            getAsJsonArray("events").add(getAsJsonArray("events")[0].deepCopy().asJsonObject.apply {
                addProperty("id", 3); addProperty("title", "Surgery Workshop"); addProperty("qrcode", "event-3"); addProperty("description", "Hands-on surgery.")
                addProperty("place_address", "Clinic 2, Krakow"); addProperty("start_date", "2027-05-20T08:00:00+00:00"); addProperty("end_date", "2027-05-21T18:00:00+00:00") })
            getAsJsonArray("event_users").add(JsonParser.parseString("""{"event_id":3,"user_id":"u-anna"}"""))
            val components = getAsJsonArray("components")
            for ((id, from) in listOf(93 to 17, 94 to 12, 32 to 16)) components.add(components.first { it.asJsonObject["id"].asInt == from }.deepCopy().asJsonObject.apply {
                addProperty("id", id); addProperty("event_id", 3); addProperty("uuid", "c-$id"); addProperty("default", id == 93) })
            getAsJsonArray("bravano").add(getAsJsonArray("bravano")[0].deepCopy().asJsonObject.apply {
                addProperty("id", 72); addProperty("uuid", "x-72"); addProperty("event_component_id", 32); addProperty("event_id", 3); addProperty("name", "SurgiTools") })
        }.toString())
    }

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /** A notification's link that starts the app opens the notification. */
    @Test
    fun coldStartLinkOpensTheNotification() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val main = AppDriver.launch(link("https://conference-portal.example/app/notifications/70")).get()
        AppDriver.waitForScreen(main, R.id.notificationDetailsFragment)
    }

    /**
     * With an event left open, a link that starts the app opens its own event's stands: event 3's over event 1, then event 1's
     * over event 3 (the screen's title and exhibitor, the event named in the side menu), and stays there.
     */
    @Test
    fun coldStartLinkOpensItsOwnEvent() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val first = AppDriver.launch().get()
        AppDriver.tapEvent(first, "Cardiology Days")
        AppDriver.waitUntil("Cardiology Days opens") { first.findViewById<TextView>(R.id.side_menu_event_title).text.toString() == "Cardiology Days" }
        for ((url, event, stand) in listOf(Triple("https://conference-portal.example/app/event/3/component/32", "Surgery Workshop", "SurgiTools"),
                Triple("https://conference-portal.example/app/event/1/component/16", "Cardiology Days", "HeartTech"))) {
            AppDriver.close()
            val main = AppDriver.launch(link(url)).get()
            fun shows() = main.findViewById<TextView>(R.id.appbar_title).text.toString() == "Exhibitors" &&
                AppDriver.findText(main.findViewById(R.id.main_nav_host_fragment), stand) != null &&
                main.findViewById<TextView>(R.id.side_menu_event_title).text.toString() == event
            AppDriver.waitUntil("$url shows $event's exhibitor $stand") { shows() }
            AppDriver.idle(2000)
            assertTrue("$url still shows $event's exhibitor $stand", shows())
        }
    }

    /**
     * While the app runs, a link into an event opens the linked component; a global link its screen, an event's own link its
     * start component; a link into another event opens that event's component, both ways.
     */
    @Test
    fun eventLinksOpenTheirComponents() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val controller = AppDriver.launch()
        controller.newIntent(link("https://conference-portal.example/app/event/1/component/11"))
        AppDriver.waitForScreen(controller.get(), R.id.speakersFragment)
        controller.newIntent(link("https://conference-portal.example/app/notifications/71"))
        AppDriver.waitForScreen(controller.get(), R.id.notificationDetailsFragment)
        controller.newIntent(link("https://conference-portal.example/app/1"))
        AppDriver.waitForScreen(controller.get(), R.id.agendaFragment)
        linkStaysOn(controller, "https://conference-portal.example/app/event/3/component/94", 3, R.id.attendeesFragment)
        linkStaysOn(controller, "https://conference-portal.example/app/event/1/component/11", 1, R.id.speakersFragment)
        linkStaysOn(controller, "https://conference-portal.example/app/event/3/component/94", 3, R.id.attendeesFragment, fromBackground = true)
        linkStaysOn(controller, "https://conference-portal.example/app/event/1/component/11", 1, R.id.speakersFragment, fromBackground = true)
    }

    /** With Cardiology Days open, a notification's link, then Back from its details and from the notifications: the event's Agenda shows again. */
    @Test
    fun backFromALinkOpensTheEventAgain() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val controller = AppDriver.launch()
        val main = controller.get()
        fun showsAgenda() = main.findViewById<TextView>(R.id.appbar_title).text.toString() == "Agenda"
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.waitUntil("Cardiology Days opens on its Agenda") { showsAgenda() }
        controller.newIntent(link("https://conference-portal.example/app/notifications/71"))
        AppDriver.waitForScreen(main, R.id.notificationDetailsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitForScreen(main, R.id.notificationsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("the event's Agenda shows again") { showsAgenda() }
    }

    /**
     * On Cardiology Days' Speakers, the screens of links outside the event stay through the event's refreshes, which bring its
     * new menu and colours: the notification as the app comes back from the background (Back still leads to the notifications),
     * and the inbox thread as the organiser changes the event's colours.
     */
    @Test
    fun aRefreshKeepsTheLinksScreen() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val controller = AppDriver.launch()
        val main = controller.get()
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.openComponent(main, "Speakers")
        AppDriver.waitForScreen(main, R.id.speakersFragment)
        val speakers = AppDriver.server.store.byId("components", 11).toString()
        val event = AppDriver.server.store.byId("events", 1).toString()
        fun stays(screen: Int) {
            AppDriver.idle(500)
            assertEquals(main.resources.getResourceEntryName(screen), main.resources.getResourceEntryName(main.findMainNavController().currentDestination!!.id))
        }
        try {
            controller.newIntent(link("https://conference-portal.example/app/notifications/71"))
            AppDriver.waitForScreen(main, R.id.notificationDetailsFragment)
            AppDriver.server.put("components", speakers.replace("\"Speakers\"", "\"Lecturers\""))
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            controller.restart().resume()
            AppDriver.waitUntil("the side menu reads Lecturers") { AppDriver.findText(main.findViewById<RecyclerView>(R.id.side_menu_recycler_view), "Lecturers") != null }
            stays(R.id.notificationDetailsFragment)
            main.onBackPressedDispatcher.onBackPressed()
            AppDriver.waitForScreen(main, R.id.notificationsFragment)
            controller.newIntent(link("https://conference-portal.example/app/inbox/thread/80"))
            AppDriver.waitForScreen(main, R.id.inboxThreadFragment)
            AppDriver.server.put("events", event.replace("#FAFAFA", "#FFF3E0"))
            AppDriver.waitUntil("the side menu takes the new colour") {
                (main.findViewById<View>(R.id.layout_side_menu_root).background as? ColorDrawable)?.color == Color.parseColor("#FFF3E0")
            }
            stays(R.id.inboxThreadFragment)
        } finally {
            AppDriver.server.put("components", speakers)
            AppDriver.server.put("events", event)
        }
    }

    /**
     * Opens [url] while the app runs, or [fromBackground] as it brings the app back from the background (the link reaches
     * the stopped app, which then starts again): its event [eventId] becomes the open one and its screen [screen] shows, and stays.
     */
    private fun linkStaysOn(controller: ActivityController<MainActivity>, url: String, eventId: Int, screen: Int, fromBackground: Boolean = false) {
        val main = controller.get()
        if (fromBackground) {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the process goes to the background 700 ms after its last stop
            controller.newIntent(link(url)).restart().resume()
        } else controller.newIntent(link(url))
        AppDriver.waitUntil("$url opens its screen in event $eventId") {
            main.findMainNavController().currentDestination?.id == screen && main.storageRepository.getCurrentEventId() == eventId
        }
        AppDriver.idle(2000)
        assertEquals(url, main.resources.getResourceEntryName(screen), main.resources.getResourceEntryName(main.findMainNavController().currentDestination!!.id))
        assertEquals(url, eventId, main.storageRepository.getCurrentEventId())
    }

    /**
     * A link to event 3's info page shows event 3's title, dates, place and description: as it starts the app, and with event 1
     * opened by a tap; its "Leave event" leaves event 3.
     */
    @Test
    fun infoLinkShowsItsEventAndLeavesIt() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val info = link("https://conference-portal.example/app/event/3/component/93")
        val controller = AppDriver.launch(info)
        val main = controller.get()
        fun showsEvent3() = listOf(R.id.event_info_title_text_view, R.id.event_info_date_text_view, R.id.event_info_location_text_view,
            R.id.event_info_description_read_more_view).map { main.findViewById<TextView>(it)?.text?.toString() } ==
            listOf("Surgery Workshop", "20 - 21 May 2027", "Clinic 2, Krakow", "Hands-on surgery.")
        AppDriver.waitUntil("the starting link shows event 3's info") { showsEvent3() }
        AppDriver.tap(AppDriver.onScreen(main.findViewById(R.id.event_info_back_to_dashboard_button)))
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.waitUntil("Cardiology Days opens") { main.findViewById<TextView>(R.id.side_menu_event_title).text.toString() == "Cardiology Days" }
        controller.newIntent(info)
        AppDriver.waitUntil("the link over event 1 shows event 3's info") { showsEvent3() }
        try {
            AppDriver.tap(AppDriver.onScreen(main.findViewById(R.id.event_info_leave_event_button)))
            AppDriver.waitUntil("event 3 left, back on the dashboard") {
                main.findMainNavController().currentDestination?.id == R.id.dashboardFragment &&
                    AppDriver.server.store.where("event_users") { it["event_id"].asInt == 3 }.isEmpty()
            }
        } finally {
            AppDriver.server.store.add("event_users", JsonParser.parseString("""{"event_id":3,"user_id":"u-anna"}""").asJsonObject)
        }
    }

    /** A link to an event the server does not have, or to no screen, leaves the app on the dashboard. */
    @Test
    fun wrongLinksStayOnTheDashboard() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val controller = AppDriver.launch(link("https://conference-portal.example/app/999/exhibitor_component/16"))
        val main = controller.get()
        AppDriver.idle(3000)
        assertEquals(R.id.dashboardFragment, main.findMainNavController().currentDestination?.id)
        controller.newIntent(link("https://conference-portal.example/app/nowhere/1"))
        AppDriver.idle(3000)
        assertEquals(R.id.dashboardFragment, main.findMainNavController().currentDestination?.id)
        val started = generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertFalse(started.toString(), started.any { it.endsWith("JoinEventActivity") })
    }

    /** Links outside any event: an inbox thread's opens the thread with its messages; a friends link the invitations, Jan's among them. */
    @Test
    fun inboxAndFriendsLinksOpenTheirScreens() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val controller = AppDriver.launch(link("https://conference-portal.example/app/inbox/thread/80"))
        val main = controller.get()
        AppDriver.waitForScreen(main, R.id.inboxThreadFragment)
        AppDriver.waitUntil("the thread's message") { AppDriver.findText(main.window.decorView, "Hello Anna, see you at the opening?") != null }
        val invitation = AppDriver.server.store.add("friendships", JsonParser.parseString("""{"from_user":"u-jan","to_user":"u-anna","status":"pending"}""").asJsonObject)
        try {
            controller.newIntent(link("https://conference-portal.example/app/friends/invitation"))
            AppDriver.waitForScreen(main, R.id.friendsFragment)
            AppDriver.waitUntil("Jan's invitation on the invitations tab") {
                main.findViewById<ViewPager>(R.id.friends_viewpager)?.currentItem == 1 && AppDriver.findText(main.window.decorView, "Jan Wisniewski") != null
            }
        } finally {
            AppDriver.server.store.remove("friendships", invitation)
        }
    }
}
