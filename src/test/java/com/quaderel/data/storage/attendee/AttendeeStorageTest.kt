/*
 * Checks that AttendeeStorage replaces an event's stored attendees with the first page loaded from
 * the server, and then serves them from Room alone. A logged-in Retrofit client on a local server
 * feeds the storage, and an in-memory RoomDB holds the rows. A stale attendee is seeded before the
 * load, and the server is closed before the read, so the read can only come from the database.
 */
package com.quaderel.data.storage.attendee

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.attendee.dao.UserJoinDao
import app.domain.attendees.LoadAttendeesFromEventBody
import app.domain.attendees.ObserveAttendeesFromEventBody
import app.model.paged.PagedUsersDomainModel
import app.network.api.MeetingApi
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.rest.RestApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import people.PersonListItem
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendeeStorageTest {
    /**
     * Both executors run work inline and main-thread queries are allowed, so every Room call and
     * Rx query finishes on the test thread before the next line runs.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * Event 7 has two attendees on the server, Bob Ray (u2) and Ann Lee (u1), listed in that
     * order.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","password":"pw","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]}],
           "event_users":[{"event_id":7,"user_id":"u2"},{"event_id":7,"user_id":"u1"}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** The first page replaces the event's stored attendees; they are read back offline by last name, with section headers. */
    @Test
    fun firstPageReplacesTheStoredAttendeesOfTheEvent() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val storage = AttendeeStorage(db, db.userJoinDao(), db.userDao(),
            RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java)), preferences)
        // The event row itself is not stored here, so its joins are not checked against it.
        db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        // u9 is stored and joined to event 7 but is not on the server, so it survives only if the
        // first page fails to replace the stored list.
        val left = UserDB("u9", "Zed", "Old", "u9", null, null, emptyList(), emptyList(), null)
        db.userDao().saveUsers(listOf(left))
        UserJoinDao.insertEventJoins(db.userJoinDao(), 7, listOf(left))

        // A null page argument makes this the first page, which is the load that replaces the
        // stored attendees.
        val page = storage.loadAttendeesFromEvent(LoadAttendeesFromEventBody(7, null)).blockingGet() as PagedUsersDomainModel
        assertEquals(2, page.users.size)
        // With the server closed, the read below can only come from the database.
        server.close()

        @Suppress("UNCHECKED_CAST")
        val items = storage.observeAttendeesFromEvent(ObserveAttendeesFromEventBody(7, emptyList<Int>())).blockingFirst() as List<PersonListItem>
        // Sorted by last name, so Lee comes before Ray even though the server sent Ray first.
        // "Old" would sort between them, so its absence shows the stale join was removed.
        assertEquals(listOf("Lee" to true, "Ray" to true), items.map { it.person.lastName to it.hasHeader })
    }
}
