/*
 * Checks that EventsStorageImpl keeps the stored list of the user's events in step with the
 * server. A Robolectric test builds an in-memory Room database and a server seeded with one user
 * attending two events, then wires both into the storage. It loads twice, deleting one event on
 * the server in between. It then closes the server, so the last read through getMyEvents can be
 * answered only from the database.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.network.api.MeetingApi
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.event.model.EventDomainModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsStorageImplTest {
    /**
     * Queries and transactions run inline on the calling thread, and main-thread access is
     * allowed, so by the time blockingGet returns, the writes are already visible to the next
     * read. Each test instance gets a fresh in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * Events built here differ only in id, title and start; every other field is fixed. The qrcode
     * is derived from the id, so id 2 gives e2.
     */
    private fun event(id: Int, title: String, start: String) =
        """{"id":$id,"type_id":1,"title":"$title","description":"d","place_address":"Hall","access_mode_type":"public","access_code_on":false,
            "start_date":"$start","end_date":"2027-03-11T18:00:00+00:00","updated_at":"2027-01-01T00:00:00+00:00","lat":52.2,"lon":21.0,
            "qrcode":"e$id","timezone":"Europe/Warsaw","highlighted":false,"entrance_with_tickets":false,"has_user_tags":false,
            "main_color":"#1565C0","main_text_color":"#FFFFFF","menu_item_text_color":"#212121","selected_menu_item_text_color":"#FFFFFF",
            "selected_menu_item_background_color":"#1565C0","side_menu_background_color":"#FAFAFA"}"""
    /**
     * User u1 is linked to events 1 and 2 through event_users, so a load is expected to return
     * both ids.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "events":[${event(1, "Cardiology Days", "2027-03-10T08:00:00+00:00")},${event(2, "Surgery Forum", "2027-04-10T08:00:00+00:00")}],
           "event_users":[{"event_id":1,"user_id":"u1"},{"event_id":2,"user_id":"u1"}]}"""
    )

    @After
    fun close() {
        db.close()
        // The test body may already have closed the server, so this second close must not fail.
        server.close()
    }

    /** The server's list of the user's events wins: a stored event missing from it is dropped, and the rest is read back offline. */
    @Test
    fun myEventsMirrorTheServerListAndAreReadBackOffline() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val retrofit = loggedInRetrofit(server.url, preferences)
        val storage = EventsStorageImpl(db, db.componentDao(), db.eventDao(), db.eventDayDao(), db.userTagDao(),
            RestApiManager(retrofit.create(MeetingApi::class.java)))

        assertEquals(listOf(1, 2), storage.loadMyEvents().blockingGet())
        // The event is removed on the server only; the database still holds event 2 until the next
        // load.
        server.delete("events", 2)
        // The server now lists only event 1, so the load is expected to drop the stored event 2.
        assertEquals(listOf(1), storage.loadMyEvents().blockingGet())
        server.close()

        // getMyEvents yields a value that must be cast to a list of domain models, hence the
        // unchecked-cast suppression.
        @Suppress("UNCHECKED_CAST")
        val stored = storage.getMyEvents().blockingGet() as List<EventDomainModel>
        // Event 1 is the only one left, with its seeded title, which shows that the deletion
        // reached the database.
        assertEquals(listOf(1 to "Cardiology Days"), stored.map { it.id to it.title })
    }
}
