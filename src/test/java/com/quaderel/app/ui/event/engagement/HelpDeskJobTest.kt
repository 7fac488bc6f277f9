package com.quaderel.app.ui.event.engagement

import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.helpdesk.HelpDeskFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** Job 65: the help desk from the side menu lists its people; choosing one starts an inbox thread with them. */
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
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        val thread = waitFor("the thread screen") { currentFragment() as? InboxThreadFragment }
        assertEquals(-1, thread.requireArguments().getInt("thread_id"))
        assertTrue(thread.requireArguments().getString("recipient_id") in setOf("u-jan", "u-eva"))
    }
}
