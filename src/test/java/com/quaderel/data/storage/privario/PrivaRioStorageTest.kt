/*
 * Checks that liking a photo through PrivaRioStorage stores the like with the server's count. The
 * database gets event 1 and a photo component 5. The server holds photo 3, posted by u2 and
 * already liked by u2. Loading component 5's photo page stores photo 3; liking it then raises its
 * count to 2. observePrivaRioPhotoFromDB must emit the photo marked liked, with that count and
 * author u2.
 */
package com.quaderel.data.storage.privario

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.network.api.MeetingApi
import app.privario.PrivaRioDomainModel
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.ComponentDB
import app.event.model.ComponentIconDb
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.rest.RestApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import photoboothdomain.ObservePrivaRioPhotoDomainBody
import photoboothdomain.PrivaRioConfig
import photoboothdomain.UpdatePhotoIsLikedStatusDomainBody
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivaRioStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * liked_by already holds u2, so one more like makes a count of 2.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","password":"pw","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]}],
           "photo_booth":[{"id":3,"event_id":1,"event_component_id":5,"user_id":"u2","created_at":"2026-12-14T10:00:00+00:00","liked_by":["u2"],
                           "image":{"id":8,"file_url":"f.jpg","thumbnail_200_url":"s.jpg","thumbnail_750_url":"m.jpg","meta":{"content_type":"image/jpeg","height":1,"width":1,"size":1.0}}}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** A like sent to the server is stored with the server's count of likes, and read back with the photo. */
    @Test
    fun likedPhotoIsStoredWithTheServersCount() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val retrofit = loggedInRetrofit(server.url, preferences)
        // Event 1 and component 5 match the event_id and event_component_id of photo 3.
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        db.componentDao().insertNewEntities(listOf(ComponentDB(5, 1, "Photos", "PrivaRioComponent", 1, false, true, "u5", ComponentIconDb(1, "icon"), "{}")))
        val storage = PrivaRioStorage(db, db.privaRioPhotoDao(), db.userDao(), RestApiManager(retrofit.create(MeetingApi::class.java)))

        // The page load stores photo 3, so the like and the later read have a row to act on.
        storage.loadPhotoPage(PrivaRioConfig(1, 5, null)).blockingGet()
        // The body names event 1, component 5, photo 3, and true for liked.
        assertEquals(true, storage.updatePhotoIsLikedStatus(UpdatePhotoIsLikedStatusDomainBody(1, 5, 3, true)).blockingGet())

        val photo = storage.observePrivaRioPhotoFromDB(ObservePrivaRioPhotoDomainBody(3)).blockingFirst() as PrivaRioDomainModel
        // The count of 2 is u2's earlier like plus this one, and the photo keeps u2 as its author.
        assertEquals(listOf(true, 2, "u2"), listOf(photo.isLiked, photo.likesCounter, photo.user.id))
    }
}
