/*
 * Tests the floor map screen against a stub server seeded with two maps: Hall A has stands 41 and
 * 42, and Hall B has stand 45. Each test opens the event's "Floor map" component and waits until
 * the first InteractiveMapView's figures carry the expected stand ids. It then acts on screen
 * coordinates or on dropdown rows, as a user would. The server starts once for the class, so both
 * tests see the same seeded data.
 */
package com.quaderel.app.ui.event.walks

import android.widget.TextView
import com.google.gson.JsonParser
import com.quaderel.app.ui.widget.interactivemap.InteractiveMapView
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the floor map drawn from the server's map; a tapped stand lists its exhibitors, and one opens. */
class FloorMapWalkTest : AppTest() {

    companion object {
        /**
         * The id also serves as the exhibitor's order and uuid suffix; exhibitor(70, "HeartTech")
         * gives uuid "x-70" and order 70. The same exhibitor is placed on a stand in each hall.
         */
        private fun exhibitor(id: Int, name: String) =
            """{"id":$id,"uuid":"x-$id","event_component_id":16,"event_id":1,"vip":false,"order":$id,"name":"$name","subname":"",
                "description":"","phone":"","email":"","www":"","for_logged_contact":false,"for_logged_sm":false,"tags_bravano":[],
                "exhibitor_contact_people":[],"exhibitor_contact_users":[],"exhibitor_attachments":[]}"""

        /**
         * The shape id is the stand id plus 10, so stand 41 gets shape 51 linked back by
         * interactive_map_location_id 41. Every stand is a 40 by 40 square centred at y 100, so
         * Stand 1 (x 100) and Stand 2 (x 300) do not overlap.
         */
        private fun stand(id: Int, name: String, x: Int, exhibitors: String, map: Int = 40) =
            """{"id":$id,"interactive_map_id":$map,"name":"$name","shape_type":"rectangle","is_transparent":false,
                "shape":{"id":${id + 10},"interactive_map_location_id":$id,"color":"#1565C0","thickness":2,
                         "center":["$x","100"],"size":["40","40"],"angle":0},"bravano":[$exhibitors]}"""

        /**
         * The added component's label "Floor map" is the name that openFloorMap passes to
         * openComponent.
         */
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            getAsJsonArray("components").add(JsonParser.parseString(
                """{"id":19,"event_id":1,"label":"Floor map","icon":{"uuid":9,"url":""},"component_name":"InteractiveMapComponent",
                    "order":9,"default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-19"}"""))
            // The plan image is missing (a file that isn't there): the stands are drawn without it.
            add("interactive_maps", JsonParser.parseString(
                """[{"id":40,"event_component_id":19,"event_id":1,"order":1,"name":"Hall A",
                     "image":{"id":1,"file_name":"plan.png","file_url":"file:///nonexistent/plan.png",
                              "meta":{"content_type":"image/png","height":10,"width":10,"size":1.0}},
                     "interactive_map_locations":[${stand(41, "Stand 1", 100, exhibitor(71, "LungCare"))},
                                                  ${stand(42, "Stand 2", 300, exhibitor(70, "HeartTech"))}]},
                    {"id":44,"event_component_id":19,"event_id":1,"order":2,"name":"Hall B",
                     "image":{"id":2,"file_name":"plan-b.png","file_url":"file:///nonexistent/plan-b.png",
                              "meta":{"content_type":"image/png","height":10,"width":10,"size":1.0}},
                     "interactive_map_locations":[${stand(45, "Stand 9", 100, exhibitor(70, "HeartTech"), 44)}]}]"""))
        })
    }

    /** Taps the screen at the map's point (x, y), as a finger would. */
    private fun tap(main: android.app.Activity, view: InteractiveMapView, x: Float, y: Float) {
        // Treats x and y as offsets from the view's top-left in the window; a view at (0, 200)
        // with x 100 and y 100 is touched at (100, 300).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        AppDriver.touch(main, at[0] + x, at[1] + y)
    }

    private fun openFloorMap(): android.app.Activity {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Floor map")
        return main
    }

    /**
     * Null until the map view exists and its subject holds figures; the ids keep the subject's
     * order, so the list comparisons below are order-sensitive.
     */
    private fun stands(main: android.app.Activity): List<Int>? =
        AppDriver.views(main.window.decorView, InteractiveMapView::class.java).firstOrNull()
            ?.figuresBehaviourSubject?.value?.mapNotNull { it.layerId }

    @Test
    fun tappedStandListsItsExhibitorsAndOneOpens() {
        val main = openFloorMap()
        val decor = main.window.decorView
        AppDriver.waitUntil("the first map's two stands drawn") { stands(main) == listOf(41, 42) }
        val map = AppDriver.views(decor, InteractiveMapView::class.java).first()
        // Tapping the figure's own bounds keeps the test independent of how server coordinates are
        // scaled onto the view.
        val stand = map.figuresBehaviourSubject!!.value!!.first { it.layerId == 41 }
        tap(main, map, stand.bounds.centerX(), stand.bounds.centerY())
        AppDriver.waitUntil("the stand's sheet lists its exhibitor") {
            main.findViewById<TextView>(R.id.im_bottom_sheet_title).text.toString() == "Stand 1" &&
                AppDriver.findText(decor, "LungCare") != null
        }
        // HeartTech stands on Stand 2 and in Hall B, so its absence shows that the sheet lists
        // only the tapped stand's exhibitors.
        assertNull(AppDriver.findText(decor, "HeartTech"))
        var row: android.view.View? = AppDriver.findText(decor, "LungCare")
        // Climbs from the text to the nearest clickable ancestor, the row; if none is found, row
        // ends up null and the !! below fails.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? android.view.View
        AppDriver.tap(row!!)
        AppDriver.waitUntil("the exhibitor's details") {
            main.findViewById<TextView>(R.id.exhibitor_details_name_text_view)?.text?.toString() == "LungCare"
        }

        // The details' locations button lists the exhibitor's stand, which leads back to the floor map.
        AppDriver.tap(main.findViewById(R.id.exhibitor_details_locations_button))
        // The locations list opens as a dialog, so it is searched in the latest dialog's window
        // rather than the activity's.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        AppDriver.waitUntil("the exhibitor's stand listed") { AppDriver.findText(sheet, "Stand 1") != null }
        row = AppDriver.findText(sheet, "Stand 1")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? android.view.View
        AppDriver.tap(row!!)
        // Hall A's two stands drawn again confirms that the stand's row led back to the floor map.
        AppDriver.waitUntil("the floor map again") { stands(main) == listOf(41, 42) }
    }

    /** With two maps the names spinner shows; choosing the second draws that map's stands instead. */
    @Test
    fun choosingAnotherMapDrawsItsStands() {
        val main = openFloorMap()
        AppDriver.waitUntil("the first map's stands drawn") { stands(main) == listOf(41, 42) }
        val spinner = main.findViewById<android.widget.Spinner>(R.id.interactive_map_names_spinner)
        // Adapter items are compared as strings, in the maps' server order 1 then 2.
        assertEquals(listOf("Hall A", "Hall B"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        // Chosen as a user does: the spinner tapped, then "Hall B" in its dropdown's window.
        AppDriver.tap(spinner)
        var row: android.view.View? = null
        // The dropdown opens in its own window after the tap, so the lookup is retried, and the
        // found row is kept for the tap.
        AppDriver.waitUntil("\"Hall B\" in the dropdown") { row = AppDriver.popupText(main, "Hall B"); row != null }
        AppDriver.tap(row!!)
        // Only stand 45 remaining shows that Hall B's figures replaced Hall A's rather than being
        // added to them.
        AppDriver.waitUntil("the second map's stand drawn") { stands(main) == listOf(45) }
    }
}
