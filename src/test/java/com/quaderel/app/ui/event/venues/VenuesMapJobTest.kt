/*
 * Walks from the side menu's Places component into the venues map and checks what one category
 * shows there. The companion starts the server with one venue component holding two categories:
 * two venues in the first and one in the second. The test taps the first category, waits for
 * VenuesMapFragment, then reads its list and the view of the map's child fragment. A marker tap
 * and a touch beside the markers toggle the list's highlight, which is judged from each row's
 * background colour. A tap on the first list row then opens a dialog whose name and location must
 * match that venue.
 */
package com.quaderel.app.ui.event.venues

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** A venue category opens the venues map: its venues listed and marked on the map; a marker selects its venue, a venue its details. */
class VenuesMapJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(46, "Places", "VenueComponent")}],
               "venues":[{"id":1,"event_id":1,"event_component_id":46,"name":"Hotels","order":1,"venues":[
                   {"id":10,"venue_category_id":1,"name":"Grand","website_url":"","address":"A","lat":"52.2","lon":"21.0","description":""},
                   {"id":11,"venue_category_id":1,"name":"Park","website_url":"","address":"B","lat":"52.3","lon":"21.1","description":""}]},
                 {"id":2,"event_id":1,"event_component_id":46,"name":"Food","order":2,"venues":[
                   {"id":12,"venue_category_id":2,"name":"Bistro","website_url":"","address":"C","lat":"52.1","lon":"21.2","description":""}]}]""")
    }

    @Test
    fun categoryListsItsVenuesOnTheMapAndOpensOne() {
        openFromSideMenu("Places")
        var row: View? = null
        // Both category titles must be present before the tap, so row stays null until Food shows
        // too; the Hotels text view has no click listener itself, so the loop climbs its parents
        // to the first one that has one.
        AppDriver.waitUntil("both categories listed") {
            row = AppDriver.findText(activity.window.decorView, "Hotels")
            if (AppDriver.findText(activity.window.decorView, "Food") == null) row = null
            while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? View
            row != null
        }
        AppDriver.tap(row!!)
        val screen = waitFor("the venues map") { currentFragment() as? VenuesMapFragment }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.venues_map_recycler_view)
        // The map is a child fragment of the screen; a marker counts as drawn once its venue's
        // name can be found as text in that fragment's view.
        val map = screen.childFragmentManager.findFragmentById(R.id.venues_map_fragment)!!.requireView()
        AppDriver.waitUntil("the category's two venues listed and marked") {
            list.adapter?.itemCount == 2 && AppDriver.findText(map, "Grand") != null && AppDriver.findText(map, "Park") != null
        }
        // Bistro belongs to the other category, so no marker may carry its name.
        assertEquals(null, AppDriver.findText(map, "Bistro"))
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun title(row: View) = row.findViewById<TextView>(R.id.item_venue_title_text_view).text.toString()
        // A row counts as highlighted when its layout's background colour differs from -1; the
        // cast assumes every row's background is a ColorDrawable, and only the rows currently laid
        // out are checked.
        fun highlighted() = rows().filter { (it.findViewById<View>(R.id.item_venue_constraint_layout).background as ColorDrawable).color != -1 }.map(::title)
        // A marker selects its venue: the list scrolls to it, highlighted; a tap beside the markers clears that again.
        AppDriver.tap(AppDriver.findText(map, "Park")!!)
        AppDriver.waitUntil("Park shown highlighted") { highlighted() == listOf("Park") }
        val at = IntArray(2).also { map.getLocationInWindow(it) }
        // A touch one pixel inside the map's bottom-left corner lands away from both markers and
        // clears the selection.
        AppDriver.touch(activity, at[0] + 1f, at[1] + map.height - 1f)
        AppDriver.waitUntil("no venue highlighted") { highlighted().isEmpty() }
        // The venue shown in the list opens its details.
        val shown = title(rows().first())
        AppDriver.tap(rows().first())
        val details = waitFor("the venue's details") {
            // The details show as a dialog fragment next to the map screen, so its window's decor
            // view is searched rather than the activity's.
            screen.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView }
        }
        assertEquals(shown, details.findViewById<TextView>(R.id.venue_details_name_text_view).text)
        // The location line must equal the venue's address from the server data, looked up by the
        // name the row showed.
        assertEquals(mapOf("Grand" to "A", "Park" to "B")[shown], details.findViewById<TextView>(R.id.venue_details_location_text_view).text)
    }
}
