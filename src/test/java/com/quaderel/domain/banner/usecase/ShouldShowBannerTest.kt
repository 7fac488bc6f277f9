/*
 * Fills an in-memory Room database with one event, a banner component and one banner, then asks
 * ShouldShowBannerUseCase four times about event 1 and once about event 2. The database runs its
 * queries and transactions on the calling thread and allows main-thread queries, so each
 * blockingGet sees the inserted rows at once. It is closed after each test.
 */
package com.quaderel.domain.banner.usecase

import android.app.Application
import androidx.room.Room
import app.db.AttachmentDb
import app.event.model.ComponentIconDb
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import banner.ShouldShowBannerDomainBody
import banners.BannerPlacementHome
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.storage.banner.BannerStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShouldShowBannerTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** An event's banner shows the first time it is asked for and then every displayEveryXTimes-th time; an event without banners shows none. */
    @Test
    fun theBannerShowsEveryXthTime() {
        // The event, component 6 and banner 9 are inserted in that order, each one referring to
        // the ids before it.
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        db.componentDao().insertNewEntities(listOf(ComponentDB(6, 1, "Banners", "BannerComponent", 1, false, true, "u6", ComponentIconDb(1, "icon"), "{}")))
        val image = AttachmentDb(3, "https://example.org/b.png", "", "", "image/png", 1, 1, 0.0)
        db.bannerDao().insertNewEntities(listOf(BannerDB(9, 6, 1, null, 0, "Fair", BannerPlacementHome.INSTANCE, "https://example.org", image)))
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        // The same AppPreferences fills two constructor parameters, and BannerStorage reads
        // through this database's DAOs.
        val useCase = ShouldShowBannerUseCase(preferences, BannerStorage(db, null, db.bannerDao(), db.componentDao()), preferences, IoSchedulerProvider())

        // With 3 as the interval, calls 1 to 4 give true, false, false, true. The banner shows on
        // the first call and again on the fourth, which is 1 + 3.
        assertEquals(listOf(true, false, false, true), (1..4).map { useCase.execute(ShouldShowBannerDomainBody(1, 3)).blockingGet() })
        // Event 2 has no rows, so it gets false even on its first call.
        assertEquals(false, useCase.execute(ShouldShowBannerDomainBody(2, 3)).blockingGet())
    }
}
