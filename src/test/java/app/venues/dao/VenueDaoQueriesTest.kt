package app.venues.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.event.model.ComponentIconDb
import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.data.database.model.venues.VenuesCategoryDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import venues.model.VenuesCategoryWithCountDB

/** The venue, booking, user, friend-invitation, inbox-message, meeting and lead-form tables as the app's schema creates them; Room builds it through DaoTestDatabase_Impl. */
abstract class DaoTestDatabase : RoomDatabase()

class DaoTestDatabase_Impl : DaoTestDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `venues_categories` (`venues_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`venues_category_id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `venues` (`venue_id` INTEGER NOT NULL, `venuesCategoryId` INTEGER NOT NULL, `venue_name` TEXT NOT NULL, `websiteUrl` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `description` TEXT NOT NULL, `pinHex` TEXT NOT NULL, `iconHex` TEXT NOT NULL, `iconBackgroundHex` TEXT NOT NULL, `deepLink` TEXT, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`venue_id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `booking_reservations` (`booking_reservation_id` INTEGER NOT NULL, `component_id` INTEGER NOT NULL, `booking_session_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `day_date` TEXT NOT NULL, `filter_id` INTEGER NOT NULL, `filter_name` TEXT NOT NULL, `place_id` INTEGER NOT NULL, `place_buildingName` TEXT NOT NULL, `place_roomName` TEXT NOT NULL, PRIMARY KEY(`booking_reservation_id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `position` TEXT, `company` TEXT, `tags` TEXT NOT NULL, `pelraVanFilterTags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_invitations` (`userId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userId`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_messages` (`message_id` INTEGER NOT NULL, `message` TEXT NOT NULL, `tempId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`message_id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `bm_meetings` (`meeting_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `meetingSessionId` INTEGER, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `status` TEXT NOT NULL, `startTimestamp` INTEGER, `endTimestamp` INTEGER, `message` TEXT, `customPlaceName` TEXT, `pelraVanType` TEXT NOT NULL, `place_id` INTEGER, `place_title` TEXT, `place_priority` INTEGER, `place_colorHex` TEXT, PRIMARY KEY(`meeting_id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `lead_scan_forms` (`lead_scan_form_id` INTEGER, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `formConfig` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, PRIMARY KEY(`lead_scan_form_id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `lead_scan_form_fields` (`lead_scan_form_field_id` INTEGER, `fieldId` TEXT NOT NULL, `tormeTorFormId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`lead_scan_form_field_id`))")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                    }
                }).build())

    override fun createInvalidationTracker() = InvalidationTracker(this, "venues_categories", "venues",
        "booking_reservations", "users", "friend_invitations", "inbox_messages", "bm_meetings", "lead_scan_forms", "lead_scan_form_fields")

    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VenueDaoQueriesTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DaoTestDatabase::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    private val categories = VenuesCategoryDao(db)
    private val venues = VenueDao(db)

    private fun venue(id: Int, categoryId: Int) = VenueDB(id, categoryId, "Venue $id", "", "", "0", "0", "", null, "#000000", "#ffffff", ComponentIconDb(1, "icon"), "#000000", null)

    /** VenuesStorage.observeVenuesCategoriesWithCount: one component, by `order`, only categories holding venues. */
    private fun observeWithCount(componentId: Int) = RxRoom.createObservable(db, true, arrayOf("venues_categories", "venues"),
        VenuesCategoryQueryCallable(categories, RoomSQLiteQuery.acquire("SELECT venues_categories.*, COUNT(venues.venuesCategoryId) AS venuesCount FROM venues_categories JOIN venues ON venues.venuesCategoryId=venues_categories.venues_category_id WHERE componentId=? GROUP BY venues_categories.venues_category_id ORDER BY venues_categories.`order`", 1)
            .apply { bindLong(1, componentId.toLong()) }, 1)).test()

    private fun names(list: Any) = (list as List<*>).map { (it as VenuesCategoryWithCountDB).let { c -> "${c.category.name}:${c.venuesCount}" } }

    @Test
    fun categoriesWithCountAreOrderedFilteredAndReEmittedAfterAWrite() {
        categories.insertNewEntities(listOf(VenuesCategoryDB(1, 7, "Halls", 2), VenuesCategoryDB(2, 7, "Rooms", 1),
            VenuesCategoryDB(3, 7, "Empty", 0), VenuesCategoryDB(4, 8, "Other event", 0)))
        venues.insertNewEntities(listOf(venue(10, 1), venue(11, 1), venue(12, 2), venue(13, 4)))

        val observer = observeWithCount(7)
        assertEquals(listOf("Rooms:1", "Halls:2"), names(observer.values().last()))

        venues.insertNewEntities(listOf(venue(14, 3)))
        assertEquals(listOf("Empty:1", "Rooms:1", "Halls:2"), names(observer.values().last()))
        observer.dispose()
    }

    /** The base DAO's upsert: a row whose insert is ignored (-1) is updated instead, new rows are added. */
    @Test
    fun upsertUpdatesStoredRowsAndInsertsNewOnes() {
        categories.insertNewEntities(listOf(VenuesCategoryDB(1, 7, "Halls", 2)))
        venues.insertNewEntities(listOf(venue(10, 1), venue(11, 1)))
        categories.insertNewEntities(listOf(VenuesCategoryDB(1, 7, "Main halls", 0), VenuesCategoryDB(2, 7, "Rooms", 1)))
        venues.insertNewEntities(listOf(venue(12, 2)))

        assertEquals(listOf("Main halls:2", "Rooms:1"), names(observeWithCount(7).values().last()))
    }
}
