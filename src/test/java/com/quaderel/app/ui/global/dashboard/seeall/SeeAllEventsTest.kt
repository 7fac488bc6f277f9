package com.quaderel.app.ui.global.dashboard.seeall

import android.Manifest
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** The dashboard's "my events" row after logging in from it, and its "see all" page; the see-all pages with the server gone. */
class SeeAllEventsTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(DATA)

        private const val DATA =
                """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
                "event_types":[{"id":1,"name":"Medicine"}],
                "events":[
                  {"id":1,"type_id":1,"description":"Talks.","place_address":"Congress Centre","lat":50.06,"lon":19.94,"qrcode":"event-1","highlighted":false,"entrance_with_tickets":false,"title":"Past Days","access_mode_type":"public","access_code_on":false,"start_date":"2020-03-10T08:00:00+00:00","end_date":"2020-03-11T18:00:00+00:00","updated_at":"2020-01-01T00:00:00+00:00","timezone":"Europe/Warsaw","has_user_tags":false,"main_color":"#1565C0","main_text_color":"#FFFFFF","menu_item_text_color":"#212121","selected_menu_item_text_color":"#FFFFFF","selected_menu_item_background_color":"#1565C0","side_menu_background_color":"#FAFAFA"},
                  {"id":2,"type_id":1,"description":"Talks.","place_address":"Congress Centre","lat":52.23,"lon":21.01,"qrcode":"event-2","highlighted":false,"entrance_with_tickets":false,"title":"Coming Days","access_mode_type":"public","access_code_on":false,"start_date":"2030-03-10T08:00:00+00:00","end_date":"2030-03-11T18:00:00+00:00","updated_at":"2020-01-01T00:00:00+00:00","timezone":"Europe/Warsaw","has_user_tags":false,"main_color":"#1565C0","main_text_color":"#FFFFFF","menu_item_text_color":"#212121","selected_menu_item_text_color":"#FFFFFF","selected_menu_item_background_color":"#1565C0","side_menu_background_color":"#FAFAFA"}],
                "event_users":[{"event_id":1,"user_id":"u1"},{"event_id":2,"user_id":"u1"}],
                "components":[{"id":11,"event_id":1,"label":"Event info","icon":{"uuid":1,"url":""},"component_name":"EventInfoComponent","order":1,"default":true,"visible_in_app":true,"additional_info":"{}","uuid":"c-11"},
                  {"id":12,"event_id":2,"label":"Event info","icon":{"uuid":2,"url":""},"component_name":"EventInfoComponent","order":1,"default":true,"visible_in_app":true,"additional_info":"{}","uuid":"c-12"}]}"""

        private val nearest = listOf("Coming Days", "Past Days")
    }

    /** The events' titles (views [title]) as [list] shows them, scrolled to each in turn. */
    private fun titles(list: RecyclerView, title: Int) = AppDriver.rowTexts(list, title).map { it[0] }

    private fun laidOutRows(list: RecyclerView): Int {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.childCount.also { list.requestLayout() } // laid out again on the screen
    }

    @Test
    fun myEventsAfterLoginAndTheirSeeAllPage() {
        val controller = AppDriver.launch()
        val main = controller.get()
        AppDriver.logIn(controller, "ann@example.org", "abc123")

        // "Events near you" lists the events nearest the device's fix first, as does its "See all" page
        val nearYou = eventsNearYou(main)
        AppDriver.tap(AppDriver.onScreen(nearYou.findViewById(R.id.horizontal_event_list_see_all_text_view)))
        AppDriver.waitUntil("their see-all page") { main.findViewById<RecyclerView>(R.id.see_all_events_recycler_view)?.let { titles(it, R.id.event_title_text_view) } == nearest }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("the dashboard again") { main.findViewById<View>(R.id.dashboard_my_events_layout)?.isShown == true }

        val myEvents = main.findViewById<View>(R.id.dashboard_my_events_layout)
        val row = myEvents.findViewById<RecyclerView>(R.id.horizontal_event_list_recycler_view)
        AppDriver.waitUntil("my events after login") { (row.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, row.adapter!!.itemCount)
        AppDriver.tap(myEvents.findViewById(R.id.horizontal_event_list_see_all_text_view))
        AppDriver.waitUntil("see-all page") { main.findViewById<RecyclerView>(R.id.see_all_events_recycler_view)?.adapter != null }
        val list = main.findViewById<RecyclerView>(R.id.see_all_events_recycler_view)
        // A header and its event for the upcoming section, then the same for the past one.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(4, laidOutRows(list))

        // An event tapped on the page opens on its event-info page; back on the dashboard, so does the other one.
        openFromPage(main, "Coming Days")
        backToSeeAll(main)
        openFromPage(main, "Past Days")
        backToSeeAll(main)
    }

    /**
     * "Events near you" shows its placeholder's words; tapped, it asks for the location, and allowed, it lists the events
     * nearest the device's fix first.
     */
    private fun eventsNearYou(main: MainActivity): View {
        AppDriver.locate(52.24, 21.02)
        val nearYou = main.findViewById<View>(R.id.dashboard_events_near_you_layout)
        val placeholder = nearYou.findViewById<View>(R.id.horizontal_events_near_you_placeholder)
        AppDriver.waitUntil("the near-you placeholder's words") { AppDriver.findText(placeholder, "There is nothing here yet") != null }
        AppDriver.tap(AppDriver.onScreen(placeholder))
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        shadowOf(main.application).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        AppDriver.waitUntil("the events near you, nearest first") { titles(nearYou.findViewById(R.id.horizontal_event_list_recycler_view), R.id.event_item_title_text_view) == nearest }
        return nearYou
    }

    /** With the server gone, the near-you "see all" page and a type's one each say so instead of loading for ever. */
    @Test
    fun seeAllPagesSayWhenTheServerIsGone() {
        AppDriver.server.store.first("event_types") { true }!!.apply { addProperty("title", "Medicine"); addProperty("order", 1) }
        val main = AppDriver.launch().get()
        val nearYou = eventsNearYou(main)
        AppDriver.waitUntil("the type's row") { main.findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout).childCount > 0 }
        AppDriver.server.close()
        try {
            seeAllSaysTheServerIsUnavailable(main, nearYou)
            main.onBackPressedDispatcher.onBackPressed()
            var types: View? = null
            AppDriver.waitUntil("the type's row again") {
                types = main.findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout)?.takeIf { it.isShown }?.getChildAt(0)
                types != null
            }
            seeAllSaysTheServerIsUnavailable(main, types!!)
        } finally {
            startServer() // a server again for the next test
        }
    }

    private fun seeAllSaysTheServerIsUnavailable(main: MainActivity, row: View) {
        AppDriver.snackbarGone(main)
        AppDriver.tap(AppDriver.onScreen(row.findViewById(R.id.horizontal_event_list_see_all_text_view)))
        AppDriver.waitUntil("the see-all page says the server is unavailable") {
            main.findViewById<View>(R.id.see_all_events_recycler_view)?.isShown == true &&
                AppDriver.findText(main.window.decorView, main.getString(R.string.error_server_unavailable)) != null
        }
    }

    /** The side menu's "back to dashboard" (the menu slid open), then the dashboard's "See all", which takes the first tap (the menu has slid shut). */
    private fun backToSeeAll(main: MainActivity) {
        AppDriver.openSideMenu(main)
        AppDriver.tap(main.findViewById(R.id.side_menu_back_to_dashboard_button))
        AppDriver.waitUntil("my events again") {
            main.findViewById<View>(R.id.dashboard_my_events_layout)?.takeIf { it.isShown }
                ?.findViewById<RecyclerView>(R.id.horizontal_event_list_recycler_view)?.adapter?.itemCount == 2
        }
        AppDriver.tap(main.findViewById<View>(R.id.dashboard_my_events_layout).findViewById(R.id.horizontal_event_list_see_all_text_view))
        AppDriver.waitUntil("see-all page") { main.findViewById<View>(R.id.see_all_events_recycler_view)?.isShown == true }
    }

    private fun openFromPage(main: MainActivity, title: String) {
        AppDriver.waitUntil("see-all page") { main.findViewById<View>(R.id.see_all_events_recycler_view)?.isShown == true }
        AppDriver.tapEvent(main, title)
        AppDriver.waitUntil("the event-info page shows $title") {
            main.findViewById<TextView>(R.id.event_info_title_text_view)?.text?.toString() == title
        }
        // The app bar names the event's page, not the see-all page it came from
        assertNotNull(AppDriver.findText(main.findViewById(R.id.main_toolbar), "Event info"))
    }
}
