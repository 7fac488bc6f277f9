package com.quaderel.app.ui.event.venues

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** Job 57: a venue category opens the venues map, whose view model runs; the map itself is a Play services host that never gets ready here. */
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
    fun categoryOpensTheVenuesMap() {
        openFromSideMenu("Places")
        var row: View? = null
        AppDriver.waitUntil("both categories listed") {
            row = AppDriver.findText(activity.window.decorView, "Hotels")
            if (AppDriver.findText(activity.window.decorView, "Food") == null) row = null
            while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? View
            row != null
        }
        row!!.performClick()
        val screen = waitFor("the venues map") { currentFragment() as? VenuesMapFragment }
        assertEquals(1, screen.navArgs.venuesCategoryId)
        assertNotNull(screen.requireView().findViewById<RecyclerView>(R.id.venues_map_recycler_view))
    }
}
