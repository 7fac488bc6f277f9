/*
 * Checks that BookingStorage.loadReservations replaces a component's stored reservations with the
 * server's orders, and that observeAcceptedReservations groups the accepted ones by day. A
 * logged-in Retrofit client reaches a local server that holds four orders, and an in-memory RoomDB
 * holds one stale reservation for the same component. The load returns every order, whatever its
 * status. The observed list then shows only the accepted orders, grouped under their day dates in
 * date order, with each day's reservations in time order.
 */
package com.quaderel.data.storage.booking

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.booking.requests.LoadBookingReservationsDomainBody
import app.data.booking.BookingDayDb
import app.data.booking.BookingFilterDb
import app.data.booking.BookingPlaceDb
import app.event.model.ComponentIconDb
import app.network.api.MeetingApi
import app.storage.AppPreferences
import booking.BookingDayWithReservationsDomainModel
import booking.BookingReservationDomainModel
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel.Accepted
import eventcomponents.EventComponentDomainBody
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
class BookingStorageTest {
    /**
     * The executors run inline and main-thread queries are allowed, so the storage's Room work
     * finishes synchronously on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * Orders 1 to 3 are accepted and 4 is pending. Order 1 is on 15 December (day 2) and orders 2
     * to 4 are on 14 December (day 1), at 09:00, 11:00 and 12:00.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "booking_sessions_orders":[${order(1, "accepted", 2, "2026-12-15", "10:00")},${order(2, "accepted", 1, "2026-12-14", "09:00")},
                                      ${order(3, "accepted", 1, "2026-12-14", "11:00")},${order(4, "pending", 1, "2026-12-14", "12:00")}]}"""
    )

    /**
     * Times are given in UTC with a trailing Z, and each order ends thirty minutes after it
     * starts.
     */
    private fun order(id: Int, status: String, dayId: Int, date: String, start: String) =
        """{"id":$id,"event_id":1,"event_component_id":5,"owner_id":"u1","booking_session_id":40,"status":"$status",
            "time_start":"${date}T$start:00Z","time_end":"${date}T$start:30Z","day":{"id":$dayId,"only_date":"$date"},
            "filter":{"id":2,"name":"Rooms"},"place":{"name":"A","room":{"id":3,"name":"101"}}}"""

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** Loaded reservations replace the component's stored ones; the accepted ones are served back grouped by day, earliest first. */
    @Test
    fun loadedReservationsReplaceTheStoredOnesAndAcceptedOnesGroupByDay() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val retrofit = loggedInRetrofit(server.url, preferences)
        val api = RestApiManager(retrofit.create(MeetingApi::class.java))
        // The same RestApiManager fills both API parameters of the storage.
        val storage = BookingStorage(db, api, api, db.bookingReservationDao())
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        db.componentDao().insertNewEntities(listOf(ComponentDB(5, 1, "C5", "Component", 5, false, true, "u5", ComponentIconDb(1, "icon"), "{}")))
        // Stale accepted reservation 9 on component 5, which the load must remove.
        db.bookingReservationDao().insertNewEntities(listOf(BookingReservationDB(9, 5, 40, Accepted, 0L, 30L,
            BookingDayDb(1, "2026-12-14"), BookingFilterDb(2, "Rooms"), BookingPlaceDb(3, "A", "101"))))

        @Suppress("UNCHECKED_CAST")
        val loaded = storage.loadReservations(LoadBookingReservationsDomainBody(1, 5)).blockingGet() as List<BookingReservationDomainModel>
        // Comes back in the server's order and includes pending order 4, so the load itself does
        // no status filtering.
        assertEquals(listOf(1, 2, 3, 4), loaded.map { it.id })

        @Suppress("UNCHECKED_CAST")
        val days = storage.observeAcceptedReservations(EventComponentDomainBody(1, 5)).blockingFirst() as List<BookingDayWithReservationsDomainModel>
        // Pending order 4 is missing from 14 December, and that day lists 2 (09:00) before 3
        // (11:00). It comes before 15 December, and reservation 9 no longer appears anywhere.
        assertEquals(listOf("2026-12-14" to listOf(2, 3), "2026-12-15" to listOf(1)), days.map { it.day.date to it.reservations.map { r -> r.id } })
    }
}
