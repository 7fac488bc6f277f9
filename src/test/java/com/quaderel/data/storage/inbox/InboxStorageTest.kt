/*
 * Checks that a thread created through InboxStorage is saved with its users and can be found
 * offline by its recipient list. With u1 as current user, the test creates a thread to u2 and then
 * closes the server. It asks getInboxThreadIfExists for [u2] and for [u2, u3]. The first lookup
 * must return the created thread with u2 as its user; the second must find nothing, so only the
 * exact recipient set matches.
 */
package com.quaderel.data.storage.inbox

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.domain.inbox.CreateInboxThreadDomainBody
import app.domain.inbox.InboxThreadDomainModel
import app.network.api.MeetingApi
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.RestApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import optional.BannerOptional
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * A third user, u3, lets the second lookup name a real user who is not in the thread.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","password":"pw","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]},
                     {"user_identity_token":"u3","email":"cy@example.org","password":"pw","first_name":"Cy","last_name":"Fox","qrcode":"u3","user_tags":[]}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** A created thread is kept with its users; it is found again offline only for exactly its recipients. */
    @Test
    fun createdThreadIsFoundForExactlyItsRecipients() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val api = RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java))
        preferences.setCurrentLoggedInUserId("u1")
        val storage = InboxStorage(db, db.inboxMessageAdapter(), db.inboxMessageDao(), db.inboxThreadUserJoinDao(), db.userDao(), api, null, preferences)

        // The returned Int is the new thread's id, and the offline lookup must give it back.
        val threadId = storage.createInboxThread(CreateInboxThreadDomainBody("Hello", listOf("u2"))).blockingGet() as Int
        // With the server closed, both lookups below are answered from the database.
        server.close()

        // The result is a BannerOptional whose value holds the matching thread.
        val found = (storage.getInboxThreadIfExists(listOf("u2")).blockingGet() as BannerOptional<*>).value as InboxThreadDomainModel
        assertEquals(threadId to "Ray", found.id to found.user?.lastName)
        // Adding u3 to the recipients yields an empty optional, whose value is null.
        assertNull((storage.getInboxThreadIfExists(listOf("u2", "u3")).blockingGet() as BannerOptional<*>).value)
    }
}
