/*
 * Checks that TicketStorage.loadUserTickets replaces the stored agenda-session reservations with
 * the ones the server lists for the user. The database starts with reservation 9 for event 1. The
 * server lists reservation 5 for u1, reservation 6 for u2, and no event ticket reservations. After
 * the load, observeAgendaSessionTicketReservations must emit reservation 5 alone.
 */
package com.quaderel.data.storage.ticket

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.event.model.EventDisplayDataDb
import app.network.api.MeetingApi
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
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
class TicketStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * The same event JSON is embedded in both seeded reservations, so both belong to event 1.
     */
    private val event = """{"id":1,"app_id":1,"title":"Expo","place_address":"Hall","start_date":"2026-01-01T09:00:00+00:00",
        "end_date":"2026-01-02T18:00:00+00:00","timezone":"UTC"}"""
    /**
     * Reservation 6 is owned by u2, so it is not expected locally; the empty
     * event_ticket_reservations list gives the load nothing of that kind to store.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "agenda_session_ticket_reservations":[{"id":5,"owner_id":"u1","event":$event,"title":"Talk","reservation_token":"t5"},
             {"id":6,"owner_id":"u2","event":$event,"title":"Talk","reservation_token":"t6"}],
           "event_ticket_reservations":[]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** A ticket load stores the user's reservations and removes the stored ones the server no longer lists. */
    @Test
    fun loadKeepsOnlyTheReservationsTheServerStillLists() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val retrofit = loggedInRetrofit(server.url, preferences)
        // Reservation 9 exists only in the database, for the same event 1, so the load must remove
        // it.
        db.agendaSessionTicketReservationDao().insertNewEntities(listOf(AgendaSessionTicketReservationDB(9,
            EventDisplayDataDb(1, 1, "Expo", "Hall", "2026-01-01T09:00:00+00:00", "2026-01-02T18:00:00+00:00", null, "UTC", false),
            null, null, "Old", "t9")))
        val storage = TicketStorage(db, preferences, db.eventDao(), db.eventTicketReservationDao(), db.agendaSessionTicketReservationDao(),
            db.eventAddonDao(), RestApiManager(retrofit.create(MeetingApi::class.java)))

        // true reports a successful load.
        assertEquals(true, storage.loadUserTickets().blockingGet())
        @Suppress("UNCHECKED_CAST")
        val stored = storage.observeAgendaSessionTicketReservations().blockingFirst() as List<AgendaSessionTicketReservationDomainModel>
        // Only reservation 5 is left: 9 was removed, and 6 is not u1's.
        assertEquals(listOf(5), stored.map { it.id })
    }
}
