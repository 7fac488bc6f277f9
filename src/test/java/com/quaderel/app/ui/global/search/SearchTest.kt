package com.quaderel.app.ui.global.search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** The dashboard's search: a guest's search bar and, logged in, the app bar's button open it; a query lists the matching events, and the one tapped opens; a query that finds nothing says so; inside it, a speakers and an attendees search tell when they find no one. */
class SearchTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData())
    }

    @Test
    fun appBarSearchFindsAndOpensAnEvent() {
        val controller = AppDriver.launch()
        val main = controller.get()
        // A guest's app bar is collapsed: the dashboard's search bar, showing its hint, opens the search
        val bar = main.findViewById<View>(R.id.create_account_search_bar_layout)
        assertEquals(0, main.findViewById<View>(R.id.main_toolbar).height)
        assertNotNull(AppDriver.findText(bar, "")?.takeIf { it.hint == "Search events" })
        AppDriver.tap(bar)
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        AppDriver.tap(main.findViewById(R.id.appbar_search_button))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, request?.intent?.component?.className)
        controller.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().get()
        AppDriver.fill(search.findViewById(R.id.search_box), "cardio")
        val list = search.findViewById<RecyclerView>(R.id.search_recycler_view)
        AppDriver.waitUntil("the matching event is listed") { assertNull(nothingHere(search)); AppDriver.findText(list, "Cardiology Days") != null }
        assertEquals(1, list.adapter!!.itemCount)
        // A query that matches no event says so (the paged search); the match typed again lists its event instead
        AppDriver.fill(search.findViewById(R.id.search_box), "zzz")
        AppDriver.waitUntil("the search says it found no event") { nothingHere(search) != null }
        AppDriver.fill(search.findViewById(R.id.search_box), "cardio")
        AppDriver.waitUntil("the event listed again, without those words") { AppDriver.findText(list, "Cardiology Days") != null && nothingHere(search) == null }
        AppDriver.tap(AppDriver.findText(list, "Cardiology Days")!!)
        AppDriver.waitUntil("the search screen closes") { search.isFinishing }
        controller.restart()
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        controller.resume()
        AppDriver.waitUntil("the found event's info page") {
            main.findViewById<TextView>(R.id.event_info_title_text_view)?.text?.toString() == "Cardiology Days"
        }
        // Inside the event, a speakers search that finds no one says so; one that finds Maria shows her instead
        AppDriver.openComponent(main, "Speakers")
        AppDriver.tap(main.findViewById(R.id.appbar_search_button))
        val inEvent = AppDriver.startedForResult(main, SearchActivity::class.java)!!
        controller.pause().stop()
        val speakers = Robolectric.buildActivity(SearchActivity::class.java, inEvent.intent).setup().get()
        AppDriver.fill(speakers.findViewById(R.id.search_box), "zzz")
        AppDriver.waitUntil("the search says it found no one") { nothingHere(speakers) != null }
        AppDriver.fill(speakers.findViewById(R.id.search_box), "maria")
        AppDriver.waitUntil("Maria found instead") { nothingHere(speakers) == null }
        // The attendees' search (paged) likewise: Jan is listed without those words, "Zed" finds no one and says so
        AppDriver.tap(speakers.findViewById(R.id.close_button))
        AppDriver.waitUntil("the speakers search closes") { speakers.isFinishing }
        controller.restart().resume()
        AppDriver.openComponent(main, "Attendees")
        AppDriver.tap(main.findViewById(R.id.appbar_search_button))
        val attendees = Robolectric.buildActivity(SearchActivity::class.java, AppDriver.startedForResult(main, SearchActivity::class.java)!!.intent).setup().get()
        AppDriver.fill(attendees.findViewById(R.id.search_box), "Jan")
        AppDriver.waitUntil("Jan found") { assertNull(nothingHere(attendees)); AppDriver.findText(attendees.window.decorView, "Jan Wisniewski") != null }
        AppDriver.fill(attendees.findViewById(R.id.search_box), "Zed")
        AppDriver.waitUntil("the search says it found no one") { nothingHere(attendees) != null }
    }

    /** The search screen's words for no results, where they show. */
    private fun nothingHere(search: Activity) = AppDriver.findText(search.window.decorView, "There is nothing here yet")
}
