package com.quaderel.app.ui.event.engagement

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.helpdesk.HelpDeskFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** The help desk from the side menu lists its people; choosing one starts an inbox thread with them,
 * and choosing them again opens that thread. */
class HelpDeskJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(44, "Help desk", "HelpDeskComponent")}]""")
    }

    @Test
    fun choosingAPersonOpensTheThreadWithThem() {
        val screen = openFromSideMenu("Help desk") as HelpDeskFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.help_desk_recycler_view)
        // Everyone with access to the desk but the user herself
        waitFor("the desk's people") { list.adapter?.itemCount?.takeIf { it == 2 } }
        tapListRow(list, "Eva Lis")
        val thread = waitFor("the thread screen") { currentFragment() as? InboxThreadFragment }
        // No thread with Eva yet: the screen starts one, made with the first message
        assertEquals(-1, thread.requireArguments().getInt("thread_id"))
        AppDriver.fill(thread.requireView().findViewById(R.id.inbox_message_comment_edit_text), "Where is hall B?")
        val send = thread.requireView().findViewById<View>(R.id.inbox_message_send_button)
        waitFor("the send button") { send.isEnabled.takeIf { it } }.also { AppDriver.tap(send) }
        val made = waitFor("the thread made") { server.store.first("inbox_threads") { it.getAsJsonArray("users").any { u -> u.asString == "u-eva" } } }
        // Choosing her again opens that thread, not a second one
        activity.onBackPressed()
        val desk = waitFor("the help desk again") { currentFragment() as? HelpDeskFragment }
        tapListRow(desk.requireView().findViewById(R.id.help_desk_recycler_view), "Eva Lis")
        val again = waitFor("her thread") { (currentFragment() as? InboxThreadFragment)?.takeIf { it !== thread } }
        assertEquals(made.get("id").asInt, again.requireArguments().getInt("thread_id"))
    }
}
