package com.quaderel.app.links

import android.view.View
import androidx.work.ListenableWorker
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** Opening an event loads its remaining components in the background, business-matching slots with their places among them. */
class ComponentsLoadTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    /** The event is opened twice: the second load meets the slots the first one stored. */
    @Test
    fun openingTheEventLoadsItsComponents() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.waitUntil("the event is open") { main.storageRepository.hasCurrentEvent() }
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("load_components_worker_tag_1"))
        main.findViewById<View>(R.id.side_menu_back_to_dashboard_button).performClick()
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.waitUntil("the event is open again") { main.storageRepository.hasCurrentEvent() }
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("load_components_worker_tag_1"))
    }
}
