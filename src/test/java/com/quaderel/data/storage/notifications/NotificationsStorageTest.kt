/*
 * Checks that NotificationsStorage stores a loaded page of notifications and marks the unread ones
 * read. The server holds two notifications for u1, one already read, plus one for u2. After
 * loading the first page, the test reads unread ids straight from the notifications table. It then
 * calls updateIsReadStatus and expects it to return the ids it handled and to leave no unread row.
 */
package com.quaderel.data.storage.notifications

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.network.api.MeetingApi
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.RestApiManager
import notificationusecases.NotificationsPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import paging.NotificationsPageRequest
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * Notification 2 has read_at and 1 does not; 3 is owned by u2 and must not appear in the page.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "notifications":[
             {"id":1,"owner_id":"u1","notify_type":"inbox","notify_subtype":"message","dl":"app://inbox","title":"Hi","message":"New message","created_at":"2026-05-01T10:00:00+00:00"},
             {"id":2,"owner_id":"u1","notify_type":"event","notify_subtype":"reminder","dl":"app://event","title":"Soon","message":"Starts soon","created_at":"2026-05-02T10:00:00+00:00","read_at":"2026-05-02T11:00:00+00:00"},
             {"id":3,"owner_id":"u2","notify_type":"event","notify_subtype":"reminder","dl":"app://event","title":"Other","message":"Not Ann's","created_at":"2026-05-03T10:00:00+00:00"}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /**
     * The lambda returns null once the cursor has no next row, which ends generateSequence; use
     * closes the cursor afterwards.
     */
    private fun unreadIds() = db.query("SELECT notification_id FROM notifications WHERE readAt IS NULL", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }

    /** A loaded page is kept in the database; marking read sends the unread ids and sets readAt on them locally. */
    @Test
    fun loadedNotificationsAreStoredAndMarkedReadLocallyAfterTheServer() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val storage = NotificationsStorage(db, db.notificationDao(), preferences,
            RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java)))

        val page = storage.loadNotificationsPage(NotificationsPageRequest(null)).blockingGet() as NotificationsPage
        // Both of u1's notifications come back newest first: 2 was created after 1, so the ids
        // read 2, 1.
        assertEquals(listOf(2, 1), page.items.map { it.id })
        // Only 1 is unread, so the stored row for 2 kept the server's read_at.
        assertEquals(listOf(1), unreadIds())

        // Only notification 1 was unread, so it is the only id returned.
        assertEquals(listOf(1), storage.updateIsReadStatus().blockingGet())
        // No stored row is left with a null readAt.
        assertEquals(emptyList<Int>(), unreadIds())
    }
}
