package com.quaderel.app.links

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** The notifications tab lists the user's notifications; tapping one opens its details. */
class NotificationDetailsTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    @Test
    fun tappedNotificationOpensItsDetails() {
        // In an event, with the side menu closed by choosing a screen, the bottom bar shows.
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Speakers")
        AppDriver.idle(500)
        AppDriver.tapBottomTab(main, "Notifications")
        AppDriver.waitForScreen(main, R.id.notificationsFragment)
        var row: RecyclerView.ViewHolder? = null
        AppDriver.waitUntil("the notifications are listed") {
            row = main.findViewById<RecyclerView>(R.id.notifications_recycler_view)?.findViewHolderForAdapterPosition(0)
            row != null
        }
        AppDriver.tap(row!!.itemView)
        AppDriver.waitForScreen(main, R.id.notificationDetailsFragment)
        AppDriver.waitUntil("the details show a notification") {
            main.findViewById<TextView>(R.id.notification_details_title_text_view)?.text?.toString() in setOf("Welcome", "Programme")
        }
    }
}
