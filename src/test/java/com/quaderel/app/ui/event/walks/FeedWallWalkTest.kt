package com.quaderel.app.ui.event.walks

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the feed wall's channel threads, a thread's comments and likes, and a new post. */
class FeedWallWalkTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData())
    }

    private fun openWall(): MainActivity {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Discussion")
        AppDriver.waitUntil("the channel's thread") {
            main.findViewById<RecyclerView>(R.id.bralavo_recycler_view)?.let { AppDriver.findText(it, "Welcome to Cardiology Days!") } != null
        }
        return main
    }

    /** A thread opens from the wall; a comment is sent and the thread liked; a new thread is posted. */
    @Test
    fun threadIsCommentedLikedAndPosted() {
        val main = openWall()
        val nav = main.findMainNavController()
        AppDriver.findText(main.findViewById(R.id.bralavo_recycler_view), "Welcome to Cardiology Days!")!!.performClick()
        AppDriver.waitUntil("the thread screen") { nav.currentDestination?.id == R.id.bralaVoThreadFragment }
        AppDriver.waitUntil("the thread's text") { main.findViewById<TextView>(R.id.thread_content_text_view)?.text?.toString() == "Welcome to Cardiology Days!" }
        main.findViewById<EditText>(R.id.thread_comment_edit_text).setText("See you there")
        main.findViewById<View>(R.id.thread_send_button).performClick()
        AppDriver.waitUntil("the comment is listed") {
            AppDriver.findText(main.findViewById(R.id.thread_comments_recycler_view), "See you there") != null
        }
        main.findViewById<View>(R.id.thread_like_unfilled_button).performClick()
        AppDriver.waitUntil("the like is counted") { main.findViewById<TextView>(R.id.thread_likes_counter_text_view).text.toString() == "1" }
        val thread = AppDriver.server.store.byId("feed_wall_threads", 21)
        assertEquals(1, thread.getAsJsonArray("liked_by").size())
        assertEquals("See you there", AppDriver.server.store.all("feed_wall_comments").single()["message"].asString)

        // Back on the wall, the button opens the new-post screen; an empty post can't be sent.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("the wall again") { main.findViewById<View>(R.id.bralavo_post_thread_fab)?.isShown == true }
        main.findViewById<View>(R.id.bralavo_post_thread_fab).performClick()
        AppDriver.waitUntil("the new-post screen") { main.findViewById<View>(R.id.post_thread_send_button) != null }
        val send = main.findViewById<View>(R.id.post_thread_send_button)
        AppDriver.waitUntil("sending an empty post is refused") { !send.isEnabled }
        main.findViewById<EditText>(R.id.post_thread_edit_text).setText("Slides are online")
        AppDriver.waitUntil("the post can be sent") { send.isEnabled }
        send.performClick()
        AppDriver.waitUntil("the new thread on the wall") {
            main.findViewById<RecyclerView>(R.id.bralavo_recycler_view)?.let { AppDriver.findText(it, "Slides are online") } != null
        }
        assertEquals(2, AppDriver.server.store.all("feed_wall_threads").size)
        // The new thread's row tells its time in words.
        var row: View = AppDriver.findText(main.findViewById(R.id.bralavo_recycler_view), "Slides are online")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        AppDriver.waitUntil("the new thread's time") { AppDriver.findText(row, "JUST NOW") != null }
    }
}
