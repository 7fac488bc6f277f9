package com.quaderel.app.ui.event.taxi

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import java.time.OffsetDateTime

/** Job 61: the taxi component lists my orders (destination, start point, time), cancels one and starts a new order. */
class TaxiJobTest : EventJobTest() {

    companion object {
        private val destination = """{"id":3,"event_id":1,"event_component_id":48,"address":"Main St 1","name":"Congress Hall","lat":52.23,"lon":21.01}"""

        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(48, "Taxi", "TaxiComponent",
                """{"area_radius":5000,"area_center_lat":"52.23","area_center_lon":"21.01","block_time":3600,"cancel_time":600}""")}],
               "taxis_destinations":[$destination],
               "taxis_order":[{"id":5,"event_id":1,"event_component_id":48,"owner_id":"u-anna","created_at":"${OffsetDateTime.now().minusMinutes(2)}",
                   "start_point_address":"Hotel Grand","end_point_address":$destination,"canceled":false}]""")
    }

    private fun openOrders(): RecyclerView {
        openFromSideMenu("Taxi")
        // The first visit shows the taxi onboarding popup over the list.
        waitFor("the onboarding popup") { dialogView(R.id.taxi_ok_button) }.performClick()
        return waitFor("the order row") {
            activity.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view)?.takeIf { it.childCount == 1 }
        }
    }

    /** A view of a dialog shown over the screens. */
    private fun dialogView(id: Int): View? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(id) }

    @Test
    fun ordersAreListedAndOneIsCancelled() {
        val row = openOrders().getChildAt(0)
        assertEquals("Taxi order destination: Congress Hall", row.findViewById<TextView>(R.id.item_taxi_order_title).text)
        assertEquals("Taxi order start point: Hotel Grand", row.findViewById<TextView>(R.id.item_taxi_order_subtitle).text)
        assertTrue(row.findViewById<TextView>(R.id.item_taxi_order_time_text_view).text.matches(Regex("Taxi booked at \\d\\d:\\d\\d.*")))
        row.findViewById<View>(R.id.item_taxi_order_cancel_button).performClick()
        AppDriver.waitUntil("the order cancelled on the server and shown so") {
            val status = activity.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view).getChildAt(0)
                ?.findViewById<TextView>(R.id.item_taxi_order_status_text_view)?.text
            status == activity.getString(R.string.taxi_cancelled)
        }
        assertTrue(server.store.byId("taxis_order", 5)["canceled"].asBoolean)
        activity.findViewById<View>(R.id.taxi_orders_new_taxi_button).performClick()
        waitFor("the new order screen") { currentFragment() as? TaxiOrderFragment }
    }
}
