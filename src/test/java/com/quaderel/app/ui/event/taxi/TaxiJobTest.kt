package com.quaderel.app.ui.event.taxi

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.taxi.ActionTaxiOrderFragmentToTaxiOrderSummaryFragment
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import java.time.OffsetDateTime

/** Job 61: the taxi component lists my orders (destination, start point, time), cancels one and sends a new one from its summary. */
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
    fun orderIsCancelledAndANewOneSent() {
        val row = openOrders().getChildAt(0)
        assertEquals("Taxi order destination: Congress Hall", row.findViewById<TextView>(R.id.item_taxi_order_title).text)
        assertEquals("Taxi order start point: Hotel Grand", row.findViewById<TextView>(R.id.item_taxi_order_subtitle).text)
        assertTrue(row.findViewById<TextView>(R.id.item_taxi_order_time_text_view).text.matches(Regex("Taxi booked at \\d\\d:\\d\\d.*")))
        // While the last order can still be cancelled, no new one can be made.
        activity.findViewById<View>(R.id.taxi_orders_new_taxi_button).performClick()
        AppDriver.waitUntil("the order-later message") {
            AppDriver.findText(activity.window.decorView, activity.getString(R.string.taxi_alert_order_later)) != null
        }
        assertTrue(currentFragment() is TaxiFragment)
        row.findViewById<View>(R.id.item_taxi_order_cancel_button).performClick()
        AppDriver.waitUntil("the order cancelled on the server and shown so") {
            val status = activity.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view).getChildAt(0)
                ?.findViewById<TextView>(R.id.item_taxi_order_status_text_view)?.text
            status == activity.getString(R.string.taxi_cancelled)
        }
        assertTrue(server.store.byId("taxis_order", 5)["canceled"].asBoolean)
        activity.findViewById<View>(R.id.taxi_orders_new_taxi_button).performClick()
        val orderScreen = waitFor("the new order screen") { currentFragment() as? TaxiOrderFragment }

        // The start point and destination are picked on the Play services map, which never gets ready under
        // Robolectric; the screen's bottom button then sends these directions (androidx.navigation.q1_2).
        val start = TaxiDestinationDomainModel(0, "Hotel Grand, Long St 2", "Hotel Grand, Long St 2", 52.231, 21.012)
        val end = TaxiDestinationDomainModel(3, "Main St 1", "Congress Hall", 52.23, 21.01)
        NavHostFragment.findNavController(orderScreen).navigate(ActionTaxiOrderFragmentToTaxiOrderSummaryFragment(orderScreen.navArgs.component, start, end))
        val summary = waitFor("the order summary") { (currentFragment() as? TaxiOrderSummaryFragment)?.view }
        assertEquals("Taxi order destination: Congress Hall", summary.findViewById<TextView>(R.id.taxi_summary_destination_text_view).text)
        val phone = summary.findViewById<EditText>(R.id.taxi_summary_phone_number_edit_text)
        val order = summary.findViewById<View>(R.id.taxi_summary_order_button)
        // A number without its country code is refused and nothing can be sent.
        phone.setText("600100200")
        AppDriver.waitUntil("the area-code error") { phone.error?.toString() == activity.getString(R.string.phone_number_area_code_error) }
        assertFalse(order.isEnabled)
        phone.setText("+48600100200")
        AppDriver.waitUntil("the order button enabled") { order.isEnabled }
        order.performClick()
        waitFor("the orders list with the new order") {
            activity.findViewById<RecyclerView>(R.id.taxi_orders_recycler_view)?.takeIf { currentFragment() is TaxiFragment && it.childCount == 2 }
        }
        val sent = server.store.all("taxis_order").last()
        assertEquals("Hotel Grand, Long St 2", sent["start_point_address"].asString)
        assertEquals(3, sent["end_point_address"].asJsonObject["id"].asInt)
    }
}
