package com.quaderel.app.links

import android.view.View
import androidx.work.ListenableWorker
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest
import java.io.File

/** Opening an event loads its remaining components in the background, business-matching slots with their places among them. */
class ComponentsLoadTest : AppTest() {

    companion object {
        /** The start data, with a second event of Anna's that opens on its agenda. */
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject.apply {
            getAsJsonArray("events").add(getAsJsonArray("events")[0].deepCopy().asJsonObject.apply {
                addProperty("id", 3); addProperty("title", "Surgery Workshop"); addProperty("qrcode", "event-3") })
            getAsJsonArray("event_users").add(JsonParser.parseString("""{"event_id":3,"user_id":"u-anna"}"""))
            getAsJsonArray("components").add(getAsJsonArray("components")[0].deepCopy().asJsonObject.apply {
                addProperty("id", 95); addProperty("event_id", 3); addProperty("uuid", "c-95") })
        }.toString())
    }

    /**
     * Each event is opened from the dashboard, left with the side menu's "Back to dashboard" and opened again: it opens
     * each time, and the second load meets what the first one stored.
     */
    @Test
    fun openingTheEventLoadsItsComponents() {
        val controller = AppDriver.launch()
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        val main = controller.get()
        val menu = main.findViewById<View>(R.id.layout_side_menu_root)
        for ((title, id) in listOf("Cardiology Days" to 1, "Surgery Workshop" to 3)) repeat(2) { time ->
            AppDriver.tapEvent(main, title)
            AppDriver.waitUntil("$title opens on its agenda (time ${time + 1})") {
                main.findMainNavController().currentDestination?.id == R.id.agendaFragment && AppDriver.findText(menu, title) != null &&
                    main.storageRepository.getCurrentEventId() == id
            }
            assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("load_components_worker_tag_$id"))
            AppDriver.tap(main.findViewById(R.id.side_menu_back_to_dashboard_button))
            AppDriver.waitUntil("back on the dashboard from $title") {
                main.findMainNavController().currentDestination?.id == R.id.dashboardFragment && !main.storageRepository.hasCurrentEvent()
            }
        }
    }
}
