/*
 * Checks that BannerStorage.loadBanners stores the server's banners for an event component and
 * deletes that event's stored banners the server no longer sends. The event and component rows are
 * written into an in-memory RoomDB first, along with one old banner. A plain Retrofit client with
 * no login then loads from the local server, and getBannersFromEvent reads the result back from
 * Room.
 */
package com.quaderel.data.storage.banner

import android.app.Application
import androidx.room.Room
import app.db.AttachmentDb
import app.event.model.ComponentIconDb
import app.network.api.MeetingApi
import bannerbodies.GetBannersFromEventDomainBody
import bannerbodies.LoadBannersDomainBody
import banners.BannerDomainModel
import banners.BannerPlacementHome
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.rest.RestApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerStorageTest {
    /**
     * The executors run inline and main-thread queries are allowed, so the DAO calls and the
     * blocking reads finish on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * The server sends a single banner, id 5 "Fair", for component 6 of event 1; the stale banner
     * 9 is not in it.
     */
    private val server = StandInServer.start(
        """{"banners":[{"id":5,"event_component_id":6,"event_id":1,"target_component_id":null,"order":1,"title":"Fair","placement":"bottom",
                        "redirect_url":"https://example.org","image":{"id":2,"file_url":"https://example.org/b.png","meta":{"content_type":"image/png"}}}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** A banner load stores the server's banners and drops the event's stored banners that the server no longer sends. */
    @Test
    fun loadedBannersReplaceTheEventsStaleOnes() {
        // The event and its component are stored first, so the banner rows below have the event 1
        // and component 6 they point to.
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        db.componentDao().insertNewEntities(listOf(ComponentDB(6, 1, "Banners", "BannerComponent", 1, false, true, "u6", ComponentIconDb(1, "icon"), "{}")))
        val image = AttachmentDb(3, "https://example.org/old.png", "", "", "image/png", 1, 1, 0.0)
        // Stale banner 9 belongs to the same event and component, so the load has to remove it.
        db.bannerDao().insertNewEntities(listOf(BannerDB(9, 6, 1, null, 0, "Old", BannerPlacementHome.INSTANCE, "https://example.org", image)))
        // No login interceptors are added here, so the banner endpoint is called without a token.
        val retrofit = Retrofit.Builder().baseUrl(server.url + "api/v1/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()
        val storage = BannerStorage(db, RestApiManager(retrofit.create(MeetingApi::class.java)), db.bannerDao(), db.componentDao())

        // loadBanners reports success as true once the banners are stored.
        assertEquals(true, storage.loadBanners(LoadBannersDomainBody(1, 6)).blockingGet())

        @Suppress("UNCHECKED_CAST")
        val banners = storage.getBannersFromEvent(GetBannersFromEventDomainBody(1)).blockingGet() as List<BannerDomainModel>
        // Only the server's banner 5 is left; banner 9 has been deleted.
        assertEquals(listOf(5 to "Fair"), banners.map { it.id to it.title })
    }
}
