package com.quaderel.app.ui.event.people

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.engagement.EventJobTest.Companion.startServer
import com.quaderel.app.ui.global.inbox.InboxFragment
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** The inbox from the bottom tabs: its threads, a message sent in one (an empty one is not), and a new thread with a friend. */
class InboxJobTest : EventJobTest() {

    /**
     * Runs once before any test of the class. The fragments are joined with a comma between each
     * and none after the last. Each one adds a list to the seed handed to startServer: threads,
     * messages, users and friendships.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"inbox_threads":[{"id":82,"users":["u-anna","u-eva"],"name":null,"created_at":"2027-01-05T09:00:00+00:00","updated_at":"2027-01-05T09:00:00+00:00"}],""" +
            """"inbox_messages":[{"id":92,"inbox_thread_id":82,"user_id":"u-eva","message":"Coffee?","created_at":"2027-01-05T09:00:00+00:00","updated_at":"2027-01-05T09:00:00+00:00"}],""" +
            """"users":[{"user_identity_token":"u-ola","email":"ola@example.com","password":"ola123","first_name":"Ola","last_name":"Nowak","qrcode":"https://conference-portal.example/app/user/u-ola/qr-u-ola","user_tags":[]}],""" +
            """"friendships":[{"from_user":"u-ola","to_user":"u-anna","status":"accepted"}]""")
    }

    @Test
    fun anEmptyMessageCannotBeSentAWrittenOneIs() {
        AppDriver.closeSlidInSideMenu(activity)
        AppDriver.tapBottomTab(activity, "Inbox")
        val inbox = waitFor("the inbox") { currentFragment() as? InboxFragment }
        val threads = waitFor("two threads") {
            // The adapter may be missing or short while data loads. A missing adapter counts as
            // zero items, and takeIf gives null until two or more rows are there, so the wait
            // keeps going.
            inbox.view?.findViewById<RecyclerView>(R.id.inbox_threads_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) >= 2 }
        }
        // getChildAt(0) is null until the list has laid out a row, which is what this wait polls
        // for.
        AppDriver.tap(waitFor("a thread row") { threads.getChildAt(0) })
        val thread = waitFor("the thread") { currentFragment() as? InboxThreadFragment }
        val send = thread.requireView().findViewById<View>(R.id.inbox_message_send_button)
        val text = thread.requireView().findViewById<EditText>(R.id.inbox_message_comment_edit_text)
        // The inbox's "refreshed" note lies over the compose bar for a moment, as the user waits for it to go
        AppDriver.snackbarGone(activity)
        // Three spaces, only whitespace, which must leave the send button disabled.
        AppDriver.fill(text, "   ")
        // The text is checked after a 500 ms pause in typing
        waitFor("the send button off") { (!send.isEnabled).takeIf { it } }
        AppDriver.fill(text, "Yes, see you there")
        waitFor("the send button") { send.isEnabled.takeIf { it } }
        AppDriver.tap(send)
        waitFor("the sent message") { server.store.first("inbox_messages") { it.get("message").asString == "Yes, see you there" } }
        // Counted only after the sent message is found; had the whitespace text been sent as well,
        // the count would be one higher.
        assertTrue(server.store.all("inbox_messages").size == 3)

        activity.onBackPressed()
        AppDriver.tap(waitFor("the inbox again") { currentFragment() as? InboxFragment }.requireView().findViewById(R.id.inbox_add_thread_button))
        val add = waitFor("the friends to write to") { currentFragment() as? AddInboxThreadFragment }
        tapListRow(add.requireView().findViewById(R.id.add_thread_recycler_view), "Ola Nowak")
        val newThread = waitFor("a new thread with Ola") { currentFragment() as? InboxThreadFragment }
        AppDriver.snackbarGone(activity)
        AppDriver.fill(newThread.requireView().findViewById(R.id.inbox_message_comment_edit_text), "Hello Ola")
        val sendNew = newThread.requireView().findViewById<View>(R.id.inbox_message_send_button)
        waitFor("the send button") { sendNew.isEnabled.takeIf { it } }.also { AppDriver.tap(sendNew) }
        // The new thread is recognised in the store by u-ola among its users, since its id is not
        // known beforehand.
        waitFor("the thread made") { server.store.first("inbox_threads") { it.getAsJsonArray("users").any { u -> u.asString == "u-ola" } } }
    }

    /** A thread's message written on today's date in an earlier year is headed by its full date, not by "Today". */
    @Test
    fun aMessageFromAnEarlierYearShowsItsDateNotToday() {
        val now = org.joda.time.DateTime.now()
        val then = now.minusYears(4).withDayOfYear(now.dayOfYear)
        // The time is converted to UTC first, so the literal +00:00 suffix matches the printed
        // time.
        val at = then.withZone(org.joda.time.DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss'+00:00'")
        val thread = com.google.gson.JsonParser.parseString(
            """{"id":990,"users":["u-anna","u-eva"],"name":null,"created_at":"$at","updated_at":"$at"}""").asJsonObject
        val old = com.google.gson.JsonParser.parseString(
            """{"id":990,"inbox_thread_id":990,"user_id":"u-eva","message":"See you next year","created_at":"$at","updated_at":"$at"}""").asJsonObject
        // Put straight into the store's lists before the inbox is opened, so the app fetches them
        // along with the rest.
        server.store.all("inbox_threads").add(thread)
        server.store.all("inbox_messages").add(old)
        try {
            AppDriver.closeSlidInSideMenu(activity)
            AppDriver.tapBottomTab(activity, "Inbox")
            val inbox = waitFor("the inbox") { currentFragment() as? InboxFragment }
            tapListRow(inbox.requireView().findViewById(R.id.inbox_threads_recycler_view), "See you next year")
            val messages = waitFor("the thread") { currentFragment() as? InboxThreadFragment }.requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
            waitFor("the old message") { AppDriver.findText(messages, "See you next year") }
            // The expected header is printed from the same instant with
            // dates.DateUtils.dateDefaultFormat, so the check follows that formatter rather than a
            // fixed string.
            waitFor("its date over it") { AppDriver.findText(messages, dates.DateUtils.dateDefaultFormat.print(then)) }
        } finally {
            // Removed even if a wait fails, since the store lives on for the class's other test.
            server.store.all("inbox_messages").remove(old)
            server.store.all("inbox_threads").remove(thread)
        }
    }
}
