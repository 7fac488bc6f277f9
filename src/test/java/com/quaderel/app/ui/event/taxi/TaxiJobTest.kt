package com.quaderel.app.ui.event.taxi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import android.widget.EditText
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment
import com.quaderel.viamedica.R
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.AppDriver
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** The taxi component lists my orders newest first (destination, start point, time), cancels one and sends a new one from its summary. */
class TaxiJobTest : EventJobTest() {

    companion object {
        private val destination = """{"id":3,"event_id":1,"event_component_id":48,"address":"Main St 1","name":"Congress Hall","lat":52.23,"lon":21.01}"""

        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(48, "Taxi", "TaxiComponent",
                """{"area_radius":5000,"area_center_lat":"52.23","area_center_lon":"21.01","block_time":3600,"cancel_time":600}""")}, ${component(49, "Airport taxi", "TaxiComponent",
                """{"area_radius":5000,"area_center_lat":"52.23","area_center_lon":"21.01","block_time":3600,"cancel_time":600}""")}, ${component(50, "City taxi", "TaxiComponent",
                """{"area_radius":5000,"area_center_lat":"52.23","area_center_lon":"21.01","block_time":3600,"cancel_time":600}""")}],
               "taxis_destinations":[$destination, {"id":4,"event_id":1,"event_component_id":49,"address":"Airport Rd 1","name":"Airport","lat":52.21,"lon":20.99},
                   {"id":6,"event_id":1,"event_component_id":50,"address":"Parade Sq 1","name":"Congress Centre","lat":52.2319,"lon":21.0067},
                   {"id":7,"event_id":1,"event_component_id":50,"address":"Zwirki 1","name":"Chopin Airport","lat":52.1672,"lon":20.9679}],
               "places":[{"id":70,"formatted_address":"Hotel Grand, Long St 2","lat":52.231,"lon":21.012},
                   {"id":71,"formatted_address":"Old Town Inn, Castle Sq 3","lat":52.2505,"lon":21.0105}],
               "taxis_order":[{"id":4,"event_id":1,"event_component_id":48,"owner_id":"u-anna","created_at":"${OffsetDateTime.now().minusHours(26)}",
                   "start_point_address":"Old Town Inn","end_point_address":$destination,"canceled":false},
                   {"id":5,"event_id":1,"event_component_id":48,"owner_id":"u-anna","created_at":"${OffsetDateTime.now().minusMinutes(2)}",
                   "start_point_address":"Hotel Grand","end_point_address":$destination,"canceled":false}]""")
    }

    private fun openOrders(): RecyclerView {
        openFromSideMenu("Taxi")
        // The first visit shows the taxi onboarding popup over the list.
        AppDriver.tap(waitFor("the onboarding popup") { dialogView(R.id.taxi_ok_button) })
        return waitFor("the order row") {
            activity.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view)?.takeIf { it.childCount == 2 }
        }
    }

    /** A view of a dialog shown over the screens. */
    private fun dialogView(id: Int): View? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(id) }

    /** A walk that failed on the order screen leaves it (its re-selecting would keep the looper from ever idling). */
    @After
    fun leaveOrderScreen() = repeat(3) { if (currentFragment() is TaxiOrderFragment) activity.onBackPressedDispatcher.onBackPressed().also { AppDriver.idle() } }

    private val zone = DateTimeZone.getDefault()

    @After
    fun restoreZone() = DateTimeZone.setDefault(zone)

    @Test
    fun orderIsCancelledAndANewOneSent() {
        // On a 12-hour clock, in a zone where the order was booked in the evening, its time reads 1-12 with PM.
        Settings.System.putString(activity.contentResolver, Settings.System.TIME_12_24, "12")
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(Math.floorMod(33 - OffsetDateTime.now(ZoneOffset.UTC).hour, 24) - 12))
        val row = openOrders().getChildAt(0)
        assertEquals("To: Congress Hall", row.findViewById<TextView>(R.id.item_taxi_order_title).text)
        assertEquals("From: Hotel Grand", row.findViewById<TextView>(R.id.item_taxi_order_subtitle).text)
        row.findViewById<TextView>(R.id.item_taxi_order_time_text_view).text.let { assertTrue("$it", it.matches(Regex("Booked at (0[1-9]|1[0-2]):\\d\\d PM"))) }
        // While the last order can still be cancelled, no new one can be made.
        AppDriver.tap(activity.findViewById(R.id.taxi_orders_new_taxi_button))
        AppDriver.waitUntil("the order-later message") {
            AppDriver.findText(activity.window.decorView, activity.getString(R.string.taxi_alert_order_later)) != null
        }
        assertTrue(currentFragment() is TaxiFragment)
        AppDriver.tap(row.findViewById(R.id.item_taxi_order_cancel_button))
        AppDriver.waitUntil("the order cancelled on the server and shown so") {
            val status = activity.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view).getChildAt(0)
                ?.findViewById<TextView>(R.id.item_taxi_order_status_text_view)?.text
            status == activity.getString(R.string.taxi_cancelled)
        }
        assertTrue(server.store.byId("taxis_order", 5)["canceled"].asBoolean)
        AppDriver.tap(activity.findViewById(R.id.taxi_orders_new_taxi_button))
        // Once a destination is chosen the screen re-selects it in its spinner on every destination update, and
        // Robolectric's spinner reports each selection (a device reports only changes): idle runs a few tasks at a time.
        AppDriver.tasksPerIdle = 100
        val orderScreen = waitFor("the new order screen") { currentFragment() as? TaxiOrderFragment }
        val map = orderScreen.childFragmentManager.findFragmentById(R.id.taxi_map_fragment)!!.requireView()
        val button = orderScreen.requireView().findViewById<TextView>(R.id.taxi_order_bottom_button)
        AppDriver.tap(waitFor("the destination's marker") { AppDriver.findText(map, "Congress Hall") })
        AppDriver.waitUntil("the destination chosen") { button.text == activity.getString(R.string.taxi_confirm_destination_button) }
        // The order-later message from the list lies over the bottom button until it closes.
        AppDriver.waitUntil("the order-later message closes") {
            AppDriver.findText(activity.window.decorView, activity.getString(R.string.taxi_alert_order_later)) == null
        }
        AppDriver.tap(button)
        AppDriver.waitUntil("the pickup view") { orderScreen.requireView().findViewById<View>(R.id.taxi_map_cursor).isShown }
        // The pickup is the point under the map's centre: dragged far out of the taxi area it is refused.
        fun drag(dy: Float) = SystemClock.uptimeMillis().let { t ->
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)) {
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f + y, 0))
            }
        }
        drag(100000f)
        AppDriver.tap(button)
        waitFor("the too-far message") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.taxi_alert_address_too_far)) }
        drag(-99990f)
        AppDriver.waitUntil("the too-far message closes") {
            AppDriver.findText(activity.window.decorView, activity.getString(R.string.taxi_alert_address_too_far)) == null
        }
        AppDriver.tap(button)
        AppDriver.waitUntil("the start point's address") {
            orderScreen.requireView().findViewById<TextView>(R.id.taxi_start_point_value).text == "Hotel Grand, Long St 2"
        }
        AppDriver.tap(button)
        val summary = waitFor("the order summary") { (currentFragment() as? TaxiOrderSummaryFragment)?.view }
        assertEquals("To: Congress Hall", summary.findViewById<TextView>(R.id.taxi_summary_destination_text_view).text)
        val phone = summary.findViewById<EditText>(R.id.taxi_summary_phone_number_edit_text)
        val order = summary.findViewById<View>(R.id.taxi_summary_order_button)
        // A number without its country code is refused and nothing can be sent.
        AppDriver.fill(phone, "600100200")
        AppDriver.waitUntil("the area-code error") { phone.error?.toString() == activity.getString(R.string.phone_number_area_code_error) }
        assertFalse(order.isEnabled)
        AppDriver.fill(phone, "+48600100200")
        AppDriver.waitUntil("the order button enabled") { order.isEnabled }
        AppDriver.tap(order)
        val list = waitFor("the orders list with the new order") {
            activity.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view)?.takeIf { currentFragment() is TaxiFragment && it.adapter?.itemCount == 3 }
        }
        // Newest first: the new order, on its way, keeps another from being made.
        assertEquals(listOf(listOf("From: Hotel Grand, Long St 2", "On its way"), listOf("From: Hotel Grand", "Cancelled"), listOf("From: Old Town Inn", "Completed")),
            AppDriver.rowTexts(list, R.id.item_taxi_order_subtitle, R.id.item_taxi_order_status_text_view))
        AppDriver.tap(activity.findViewById(R.id.taxi_orders_new_taxi_button))
        waitFor("the order-later message") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.taxi_alert_order_later)) }
        assertTrue(currentFragment() is TaxiFragment)
        val sent = server.store.all("taxis_order").last()
        assertEquals("Hotel Grand, Long St 2", sent["start_point_address"].asString)
        assertEquals(3, sent["end_point_address"].asJsonObject["id"].asInt)
    }

    /** With the location allowed, the pickup starts at the address nearest the device's fix (not the destination's). */
    @Test
    fun pickupStartsAtTheFix() {
        AppDriver.locate(52.25, 21.01)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        openFromSideMenu("Airport taxi")
        AppDriver.tap(waitFor("the onboarding popup") { dialogView(R.id.taxi_ok_button) })
        AppDriver.tap(activity.findViewById(R.id.taxi_orders_new_taxi_button))
        AppDriver.tasksPerIdle = 100 // see orderIsCancelledAndANewOneSent
        val orderScreen = waitFor("the order screen") { currentFragment() as? TaxiOrderFragment }
        val map = orderScreen.childFragmentManager.findFragmentById(R.id.taxi_map_fragment)!!.requireView()
        val button = orderScreen.requireView().findViewById<TextView>(R.id.taxi_order_bottom_button)
        AppDriver.tap(waitFor("the destination's marker") { AppDriver.findText(map, "Airport") })
        AppDriver.waitUntil("the destination chosen") { button.text == activity.getString(R.string.taxi_confirm_destination_button) }
        AppDriver.tap(button)
        AppDriver.waitUntil("the pickup view") { orderScreen.requireView().findViewById<View>(R.id.taxi_map_cursor).isShown }
        // The map's centre, taken as the pickup, starts at the fix.
        AppDriver.tap(button)
        AppDriver.waitUntil("the pickup at the fix's nearest address") {
            orderScreen.requireView().findViewById<TextView>(R.id.taxi_start_point_value).text == "Old Town Inn, Castle Sq 3"
        }
    }

    /** Android answers the permission request open on the screen (the last one it shows) with these permissions granted; none: empty arrays, a cancel. */
    private fun answerPermissionRequest(vararg granted: String) {
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.last { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        shadowOf(activity.application).grantPermissions(*granted)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, granted)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(granted.size) { PackageManager.PERMISSION_GRANTED }))
        AppDriver.idle()
    }

    /**
     * Opened while the dashboard's notification request is still open, the order screen's location request is cancelled by Android
     * (empty arrays): the screen stays, asking no more (it asked again at once, without end). Allowed on the next visit, it asks for the GPS.
     */
    @Test
    fun cancelledLocationRequestIsNotAskedAgain() {
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        AppDriver.declinePendingPermission(activity)
        openFromSideMenu("Airport taxi")
        AppDriver.tap(waitFor("the onboarding popup") { dialogView(R.id.taxi_ok_button) })
        AppDriver.tap(activity.findViewById(R.id.taxi_orders_new_taxi_button))
        waitFor("the order screen") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.taxi_choose_destination_button)) }
        answerPermissionRequest() // the notification request closes
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.tap(waitFor("the orders list") { activity.findViewById<View>(R.id.taxi_orders_new_taxi_button)?.takeIf { currentFragment() is TaxiFragment } })
        answerPermissionRequest(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        waitFor("the turn-on-GPS question") { AppDriver.popupText(activity, activity.getString(R.string.venues_turn_on_gps_rationale)) }
    }

    /**
     * Each destination's marker, tapped where the map shows it, chooses that destination, also when the screen's
     * first frame comes late (a slow device): the map is fitted to all destinations before its view has a size.
     */
    @Test
    fun markerChoosesItsDestination() {
        openFromSideMenu("City taxi")
        AppDriver.tap(waitFor("the onboarding popup") { dialogView(R.id.taxi_ok_button) })
        AppDriver.tasksPerIdle = 100 // see orderIsCancelledAndANewOneSent
        val frameDelay = ShadowChoreographer.getFrameDelay()
        for (name in listOf("Congress Centre", "Chopin Airport")) {
            val newTaxi = waitFor("the orders list") { activity.findViewById<View>(R.id.taxi_orders_new_taxi_button)?.takeIf { currentFragment() is TaxiFragment && AppDriver.liesOnScreen(it) } }
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(500))
            AppDriver.tap(newTaxi)
            val orderScreen = waitFor("the order screen") { currentFragment() as? TaxiOrderFragment }
            val map = orderScreen.childFragmentManager.findFragmentById(R.id.taxi_map_fragment)!!.requireView()
            val marker = waitFor("the marker of $name, drawn") { AppDriver.findText(map, name)?.takeIf { map.isLaidOut && !map.isLayoutRequested } }
            ShadowChoreographer.setPaused(false)
            ShadowChoreographer.setFrameDelay(frameDelay)
            repeat(10) { AppDriver.idle() } // the user taps once the screen has settled
            AppDriver.tap(marker)
            val button = orderScreen.requireView().findViewById<TextView>(R.id.taxi_order_bottom_button)
            AppDriver.waitUntil("the destination to confirm") { button.text == activity.getString(R.string.taxi_confirm_destination_button) }
            repeat(10) { AppDriver.idle() }
            val spinner = orderScreen.requireView().findViewById<Spinner>(R.id.taxi_end_destination_spinner)
            assertEquals(name, spinner.selectedView.findViewById<TextView>(R.id.name_text_view).text)
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
