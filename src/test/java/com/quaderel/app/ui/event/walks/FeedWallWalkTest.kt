package com.quaderel.app.ui.event.walks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editprofile2.AddPhotoDialogFragment
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the feed wall's channel threads, a thread's comments and likes, and a new post. */
class FeedWallWalkTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            // A second channel with a thread of its own: the wall shows its channel spinner.
            getAsJsonArray("feed_wall_channels").add(JsonParser.parseString("""{"id": 30, "event_id": 1, "event_component_id": 13, "name": "Questions", "default": false, "order": 2}"""))
            getAsJsonArray("feed_wall_threads").add(JsonParser.parseString("""{"id": 31, "event_id": 1, "event_component_id": 13, "channel_id": 30, "message": "Where is hall B?",
                "user_id": "u-jan", "uuid": "t-31", "is_highlighted": false, "is_sticky": false, "liked_by": [], "created_at": "2027-01-05T11:00:00+00:00", "updated_at": "2027-01-05T11:00:00+00:00"}"""))
        })
    }

    private fun wall(main: MainActivity): RecyclerView? = main.findViewById(R.id.bralavo_recycler_view)

    /** The wall's row showing [text], the wall scrolled row by row until it shows, if it lists it. */
    private fun wallRow(main: MainActivity, text: String): View? = wall(main)?.let { list ->
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); AppDriver.idle(20); AppDriver.findText(list, text) }
            ?.let { var row: View = it; while (row.parent !== list) row = row.parent as View; row }
    }

    /** Opens the wall from the side menu; it lists the default channel's thread. */
    private fun openWall(main: MainActivity) {
        AppDriver.openComponent(main, "Discussion")
        AppDriver.waitUntil("the channel's thread") { wall(main)?.let { AppDriver.findText(it, "Welcome to Cardiology Days!") } != null }
    }

    /** Chooses [channel] as a user does (the spinner tapped, then its row in the dropdown); the wall lists [thread] and not [other]. */
    private fun chooseChannel(main: MainActivity, channel: String, thread: String, other: String) {
        AppDriver.tap(main.findViewById(R.id.bralavo_channel_spinner))
        var row: View? = null
        AppDriver.waitUntil("the channel list") { row = AppDriver.popupText(main, channel); row != null }
        AppDriver.tap(row!!)
        AppDriver.waitUntil("the wall lists \"$thread\"") { AppDriver.findText(wall(main)!!, thread) != null && AppDriver.findText(wall(main)!!, other) == null }
    }

    /**
     * Opens [thread] from the wall and comments [comment]: the send button takes no empty comment, also in the thread's
     * first half second; typed, the comment is sent and listed. Back on the wall with the app bar's back button.
     */
    private fun comment(main: MainActivity, thread: String, comment: String) {
        AppDriver.tap(AppDriver.findText(wall(main)!!, thread)!!)
        AppDriver.waitUntil("the thread's text") { main.findViewById<TextView>(R.id.thread_content_text_view)?.text?.toString() == thread }
        val sent = AppDriver.server.store.all("feed_wall_comments").size
        val send = main.findViewById<View>(R.id.thread_send_button)
        AppDriver.tap(send)
        AppDriver.idle(600)
        assertEquals("an empty comment is not sent", sent, AppDriver.server.store.all("feed_wall_comments").size)
        AppDriver.fill(main.findViewById(R.id.thread_comment_edit_text), comment)
        AppDriver.waitUntil("the comment can be sent") { send.isEnabled }
        AppDriver.tap(send)
        AppDriver.waitUntil("the comment is listed") { AppDriver.findText(main.findViewById(R.id.thread_comments_recycler_view), comment) != null }
        assertEquals(comment, AppDriver.server.store.all("feed_wall_comments").last()["message"].asString)
    }

    /**
     * Back on the wall with the app bar's back button; as a user waits for it, the bottom bar shows again under the wall
     * and the thread's snackbar ("Comment posted"), which lies over the bottom bar, goes.
     */
    private fun backToWall(main: MainActivity) {
        AppDriver.tap(main.findViewById(R.id.appbar_exit_button))
        val bar = main.findViewById<View>(R.id.main_bottom_navigation)
        val wall = main.findViewById<View>(R.id.main_nav_host_fragment)
        AppDriver.waitUntil("the wall above the bottom bar") {
            main.findViewById<View>(R.id.bralavo_post_thread_fab)?.isShown == true && bar.isShown && wall.bottom <= bar.top
        }
        AppDriver.snackbarGone(main)
    }

    /** The wall's button opens the new-post screen; an empty post can't be sent, [text] typed is. */
    private fun post(main: MainActivity, text: String) {
        AppDriver.tap(main.findViewById(R.id.bralavo_post_thread_fab))
        AppDriver.waitUntil("the new-post screen") { main.findViewById<View>(R.id.post_thread_send_button) != null }
        val send = main.findViewById<View>(R.id.post_thread_send_button)
        AppDriver.waitUntil("sending an empty post is refused") { !send.isEnabled }
        AppDriver.fill(main.findViewById(R.id.post_thread_edit_text), text)
        AppDriver.waitUntil("the post can be sent") { send.isEnabled }
        AppDriver.tap(send)
    }

    /** Channels are switched and threads commented and liked; the wall opened again lists its threads; a new thread is posted and listed there. */
    @Test
    fun threadIsCommentedLikedAndPosted() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        openWall(main)
        chooseChannel(main, "Questions", "Where is hall B?", "Welcome to Cardiology Days!")
        comment(main, "Where is hall B?", "Next to hall A")
        backToWall(main)
        chooseChannel(main, "General", "Welcome to Cardiology Days!", "Where is hall B?")
        comment(main, "Welcome to Cardiology Days!", "See you there")
        // The comment's row tells its time in words.
        var row: View = AppDriver.findText(main.findViewById(R.id.thread_comments_recycler_view), "See you there")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        AppDriver.waitUntil("the comment's time") { AppDriver.findText(row, "JUST NOW") != null }
        AppDriver.tap(main.findViewById(R.id.thread_like_unfilled_button))
        AppDriver.waitUntil("the like is counted") { main.findViewById<TextView>(R.id.thread_likes_counter_text_view).text.toString() == "1" }
        assertEquals(1, AppDriver.server.store.byId("feed_wall_threads", 21).getAsJsonArray("liked_by").size())

        // Left for another screen and opened again, the wall lists its threads.
        backToWall(main)
        AppDriver.openComponent(main, "Speakers")
        AppDriver.waitUntil("the speakers' screen") { main.findMainNavController().currentDestination?.id == R.id.speakersFragment }
        openWall(main)

        post(main, "Slides are online")
        // The form returns to the wall; the new thread (made now, before the start data's thread of 2027) is listed below that
        // thread, whose row with its last comment is taller than the list: the wall is scrolled to it, as a user scrolls.
        AppDriver.waitUntil("the new thread on the wall") { main.findViewById<View>(R.id.post_thread_send_button) == null && wallRow(main, "Slides are online") != null }
        assertEquals(1, AppDriver.server.store.all("feed_wall_threads").count { it["message"].asString == "Slides are online" })
        // The new thread's row tells its time in words.
        AppDriver.waitUntil("the new thread's time") { wallRow(main, "Slides are online")?.let { AppDriver.findText(it, "JUST NOW") } != null }
    }

    /** A post in a channel other than the default one: the wall comes back on that channel, listing the post. */
    @Test
    fun postReturnsToItsChannel() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        openWall(main)
        chooseChannel(main, "Questions", "Where is hall B?", "Welcome to Cardiology Days!")
        post(main, "Angiogram photo withdrawn, consent pending")
        AppDriver.waitUntil("the wall back on Questions, listing the post") {
            main.findViewById<View>(R.id.post_thread_send_button) == null && wallRow(main, "Angiogram photo withdrawn, consent pending") != null
        }
        assertNotNull("the channel shown", AppDriver.findText(main.findViewById(R.id.bralavo_channel_spinner), "Questions"))
        AppDriver.server.store.remove("feed_wall_threads", AppDriver.server.store.first("feed_wall_threads") { it["message"].asString == "Angiogram photo withdrawn, consent pending" }!!)
    }

    /** The new post's add-photo sheet, opened with the form's attachment button. */
    private fun photoSheet(main: MainActivity): View {
        AppDriver.tap(main.findViewById(R.id.post_thread_attachment_button))
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        var sheet: View? = null
        AppDriver.waitUntil("the add-photo sheet") { sheet = host.childFragmentManager.fragments.firstOrNull { it is AddPhotoDialogFragment && it.isAdded }?.view; sheet != null }
        return sheet!!
    }

    /** A new post's sheet offers "Remove photo" only while a photo is attached; tapped, the photo leaves the form and the thread is posted without it. */
    @Test
    fun newPostPhotoIsRemoved() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.declinePendingPermission(main)
        shadowOf(main).clearNextStartedActivities()
        openWall(main)
        AppDriver.tap(main.findViewById(R.id.bralavo_post_thread_fab))
        AppDriver.waitUntil("the new-post screen") { main.findViewById<View>(R.id.post_thread_send_button) != null }
        val sheet = photoSheet(main)
        assertNull("no photo attached, no removal offered", AppDriver.findText(sheet, "Remove photo"))
        AppDriver.tap(AppDriver.findText(sheet, "Choose from gallery")!!)
        AppDriver.pickAndCropPicture(main, shadowOf(main).nextStartedActivityForResult.intent, "9")
        val preview = main.findViewById<View>(R.id.post_thread_attachment_frame_layout)
        AppDriver.waitUntil("the photo's preview") { preview.isShown }
        AppDriver.tap(AppDriver.findText(photoSheet(main), "Remove photo")!!)
        AppDriver.waitUntil("the preview goes") { !preview.isShown }
        AppDriver.fill(main.findViewById(R.id.post_thread_edit_text), "Poster session moved")
        val send = main.findViewById<View>(R.id.post_thread_send_button)
        AppDriver.waitUntil("the post can be sent") { send.isEnabled }
        AppDriver.tap(AppDriver.onScreen(send)) // scrolled to, below where the photo's preview stood
        val posted = { AppDriver.server.store.first("feed_wall_threads") { it["message"].asString == "Poster session moved" } }
        AppDriver.waitUntil("the thread on the server") { posted() != null }
        assertNull("the thread is posted without the photo", posted()!!["image"])
        AppDriver.server.store.remove("feed_wall_threads", posted()!!) // the other walk's wall starts with the start data's threads
    }
}
