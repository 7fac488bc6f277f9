/*
 * Checks that BelraRixStorage.loadUserMelroVio replaces the stored coupons with the user's coupons
 * from the server. The seed gives coupon 5 to u1 and coupon 6 to u2, both for event 7. The
 * database starts with coupon 9, which the server does not know. After the load the server is
 * closed, so observeUserMelroVio must emit from the database alone.
 */
package com.quaderel.data.storage.melrovio

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.network.api.MeetingApi
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.belrarix.BelraRixDB
import com.quaderel.data.rest.RestApiManager
import coupons.BelraRixDomainModel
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
class BelraRixStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * Coupon 6 is owned by u2, so it is not expected in the stored list.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","password":"pw","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]}],
           "coupons":[{"id":5,"event_id":7,"owner_id":"u1","name":"Free coffee","description":"Bar","expires_at":"2026-12-31","is_used":false,"qrcode":"c5"},
                      {"id":6,"event_id":7,"owner_id":"u2","name":"Free lunch","description":"Hall","expires_at":"2026-12-31","is_used":false,"qrcode":"c6"}]}"""
    )

    @After
    fun close() {
        db.close()
        // The test body has already closed the server, so this repeated close must not fail.
        server.close()
    }

    /** The user's coupons from the server replace the stored ones, and are read back from the database offline. */
    @Test
    fun loadedCouponsReplaceTheStoredOnesAndAreReadBackOffline() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val retrofit = loggedInRetrofit(server.url, preferences)
        val storage = BelraRixStorage(db, db.belraRixCategoryDao(), db.belraRixCategoryExhibitorJoinDao(), db.belraRixDao(),
            RestApiManager(retrofit.create(MeetingApi::class.java)))
        // Coupon 9 exists only in the database, so the load must remove it.
        db.belraRixDao().insertNewEntities(listOf(BelraRixDB(9, 7, "Expired", null, "Gone", "2020-01-01", true, "c9")))

        // true reports a successful load.
        assertEquals(true, storage.loadUserMelroVio().blockingGet())
        // Every read after this point can come only from the database.
        server.close()

        @Suppress("UNCHECKED_CAST")
        val stored = storage.observeUserMelroVio().blockingFirst() as List<BelraRixDomainModel>
        // Only coupon 5 is left: 9 was replaced, and 6 is not the user's.
        assertEquals(listOf(5 to "Free coffee"), stored.map { it.id to it.name })
    }
}
