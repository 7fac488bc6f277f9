package com.quaderel.app.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.widget.MaskedImageView
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.google.gson.JsonParser
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppDriver
import testing.AppTest

/** The shell around the event screens: log in, open events (joined or by access code), the side menu, leaving. */
class MainShellTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            getAsJsonArray("components").add(JsonParser.parseString(
                """{"id":90,"event_id":2,"label":"Event info","icon":{"uuid":9,"url":""},"component_name":"EventInfoComponent","order":1,"default":true,"visible_in_app":true,"additional_info":"{}","uuid":"c-90"}"""))
            getAsJsonArray("events").add(getAsJsonArray("events")[1].deepCopy().asJsonObject.apply {
                addProperty("id", 3); addProperty("title", "Surgery Workshop"); addProperty("access_code", "SG2027") })
            getAsJsonArray("components").add(getAsJsonArray("components").last().deepCopy().asJsonObject.apply {
                addProperty("id", 91); addProperty("event_id", 3); addProperty("uuid", "c-91") })
        })
    }

    /**
     * Logged in, the app's next start counts the server's unread notifications and knows the
     * joined events: one opens with its side menu, its event-info page shows it (again after the bottom
     * bar's Home from the tab screens), and it is left.
     */
    @Test
    fun joinedEventOpensShowsItsInfoAndIsLeft() {
        AppDriver.logIn(AppDriver.launch(), "anna@example.com", "anna123")
        AppDriver.close()
        val main = AppDriver.launch().get()
        AppDriver.waitUntil("two unread notifications counted") { main.mainViewModel.unreadNotificationsLiveData.value == 2 }
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.openComponent(main, "Event info")
        AppDriver.waitUntil("the event-info page shows the event") {
            main.findViewById<TextView>(R.id.event_info_title_text_view)?.text?.toString() == "Cardiology Days"
        }
        // The app bar shows the page's title and, of its buttons, only the back arrow
        val bar = main.findViewById<View>(R.id.main_toolbar)
        assertNotNull(AppDriver.findText(bar, "Event info"))
        val shown = (AppDriver.views(bar, ImageView::class.java) + AppDriver.views(bar, Button::class.java)).filter { it.isShown }
        assertEquals(listOf(R.id.appbar_exit_button), shown.map { it.id })
        // The bottom bar's Home brings the event's page back from a tab screen, also from one opened over another
        val shows = mapOf("My profile" to "Anna Kowalska", "Notifications" to "Welcome")
        for (tabs in listOf(listOf("My profile"), listOf("My profile", "Notifications"))) {
            for (tab in tabs) {
                AppDriver.tapBottomTab(main, tab)
                AppDriver.waitUntil("$tab opens") { AppDriver.findText(main.findViewById(R.id.main_nav_host_fragment), shows[tab]!!) != null }
            }
            AppDriver.tapBottomTab(main, "Home")
            AppDriver.waitUntil("Home from ${tabs.last()} shows the event's page") {
                main.findViewById<TextView>(R.id.event_info_title_text_view)?.takeIf(AppDriver::liesOnScreen)?.text?.toString() == "Cardiology Days"
            }
        }
        AppDriver.tap(AppDriver.onScreen(main.findViewById(R.id.event_info_leave_event_button)))
        AppDriver.waitUntil("back on the dashboard") {
            main.findMainNavController().currentDestination?.id == R.id.dashboardFragment && !main.storageRepository.hasCurrentEvent()
        }
    }

    /**
     * Reading a speaker's profile, the organiser renames Speakers to Lecturers and the app comes back from the background:
     * the profile stays with the side menu shut, Back still leads to the speakers, and the side menu reads Lecturers.
     */
    @Test
    fun comingBackKeepsTheScreenAndTakesTheNewMenu() {
        val controller = AppDriver.launch()
        val main = controller.get()
        AppDriver.logIn(controller, "jan@example.com", "jan123")
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.openComponent(main, "Speakers")
        val screen = main.findViewById<View>(R.id.main_nav_host_fragment)
        val shows = { text: String -> AppDriver.findText(screen, text)?.let(AppDriver::liesOnScreen) == true }
        AppDriver.waitUntil("the speakers list") { shows("Maria Nowak") }
        AppDriver.tap(AppDriver.findText(screen, "Maria Nowak")!!)
        AppDriver.waitUntil("her profile") { shows("Professor, Medical University") }
        AppDriver.server.put("components", """{"id":11,"event_id":1,"label":"Lecturers","icon":{"uuid":2,"url":""},"component_name":"SpeakerComponent","order":2,"default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-11"}""")
        controller.pause().stop()
        AppDriver.idle(2000)
        controller.restart().resume()
        val menu = main.findViewById<RecyclerView>(R.id.side_menu_recycler_view)
        AppDriver.waitUntil("the refreshed menu") { AppDriver.findText(menu, "Lecturers") != null }
        AppDriver.idle(500)
        val content = main.findViewById<ViewGroup>(R.id.sliding_menu_root_layout).let { it.getChildAt(it.childCount - 1) }
        assertTrue("her profile still shows, the side menu shut", shows("Professor, Medical University") && content.translationX == 0f)
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("Back leads to the speakers") { main.findViewById<View>(R.id.speakers_recycler_view)?.let(AppDriver::liesOnScreen) == true && shows("Maria Nowak") }
        AppDriver.openSideMenu(main)
        assertTrue("the side menu reads Lecturers", AppDriver.liesOnScreen(AppDriver.findText(menu, "Lecturers")!!))
    }

    /** The first launch opens the tour: each page's picture takes the page, under a small dot a page; Next turns the page. */
    @Test
    fun firstLaunchTourShowsEachPageWhole() {
        val main = AppDriver.launch().get()
        val opened = AppDriver.startedForResult(main, OnboardingActivity::class.java)!!
        val tour = Robolectric.buildActivity(OnboardingActivity::class.java, opened.intent).setup().get()
        val pager = tour.findViewById<ViewPager>(R.id.onboarding_view_pager)
        val dots = tour.findViewById<View>(R.id.onboarding_view_pager_indicator)
        for (page in 0..1) {
            if (page > 0) AppDriver.tap(tour.findViewById(R.id.onboarding_next_button))
            AppDriver.waitForPage(pager, page)
            val picture = AppDriver.views(pager.getChildAt(page), MaskedImageView::class.java).single()
            assertEquals("page $page's picture", listOf(pager.width, pager.height), listOf(picture.width, picture.height))
            assertTrue("the dots (${dots.width} x ${dots.height}) lie small over the page", dots.width < pager.width / 2 && dots.height < pager.height / 20)
        }
    }

    /** Events the user has not joined open the join screen, which takes only the right access code; each joined event then opens. */
    @Test
    fun notJoinedEventsAreJoinedWithTheirAccessCodes() {
        val controller = AppDriver.launch()
        val main = controller.get()
        AppDriver.logIn(controller, "jan@example.com", "jan123")
        fun join(title: String, code: String) {
            AppDriver.tapEvent(main, title)
            controller.pause().stop()
            val join = AppDriver.startedActivity(main, JoinEventActivity::class.java).get()
            assertEquals(title, join.findViewById<TextView>(R.id.event_info_title_text_view).text.toString())
            AppDriver.tap(join.findViewById(R.id.join_event_join_button))
            AppDriver.waitUntil("the access-code popup") { join.accessCodePopup != null }
            val popup = join.accessCodePopup!!.contentView
            AppDriver.fill(popup.findViewById(R.id.access_code_edit_text), "WRONG")
            AppDriver.tap(popup.findViewById(R.id.access_code_submit_button))
            AppDriver.waitUntil("a wrong code is refused") {
                popup.findViewById<View>(R.id.access_code_error_text_view).visibility == View.VISIBLE
            }
            AppDriver.fill(popup.findViewById(R.id.access_code_edit_text), code)
            AppDriver.tap(popup.findViewById(R.id.access_code_submit_button))
            AppDriver.waitUntil("the join screen closes") { join.isFinishing }
            controller.restart().resume()
            AppDriver.waitUntil("the joined event's info page shows $title") {
                main.findViewById<TextView>(R.id.event_info_title_text_view)?.text?.toString() == title
            }
        }
        join("Closed Workshop", "WS2027")
        // The side menu's back-to-dashboard button, tapped where it shows once the menu slides open (the home tab tapped again)
        AppDriver.openSideMenu(main)
        AppDriver.tap(main.findViewById(R.id.side_menu_back_to_dashboard_button))
        join("Surgery Workshop", "SG2027")
    }
}
