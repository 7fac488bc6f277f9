/*
 * Checks the app's Room database as AppComponent provides it: its schema version and validator,
 * the rebuild of a stored file that has no migration path to that version, and round-trips through
 * the event, component and user DAOs. Each test gets one RoomDB instance from the component's
 * provider, runs database work on a worker thread through offMain, and closes the database
 * afterwards. The schema tests compare the live database against RoomDB_Impl through
 * DatabaseSchemaValidator. The DAO tests insert rows and then read them back through the DAOs'
 * RxJava queries, using the blocking calls.
 */
package com.quaderel.data.database

import android.app.Application
import app.data.typetokens.DatabaseSchemaValidator
import app.event.model.ComponentIconDb
import app.injection.AppComponent
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB
import app.user.db.UserWithUserDetailsDB
import heartbeat.HeartbeatFactory
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import tags.BusinessMatchingAcceptedFragmentTag

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDBTest {

    /**
     * Built through AppComponent's roomDBProvider, so the test opens the same database file the
     * app does: the rebuild test below writes to AppComponent.DATABASE_NAME and then sees this
     * instance open it. The cast is needed because the provider hands out a wider type.
     */
    private val roomDB: RoomDB = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11),
        BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), RuntimeEnvironment.getApplication())
        .roomDBProvider.get() as RoomDB

    /**
     * Closing after every test releases the connection before the next test builds its own
     * instance on the same file.
     */
    @After
    fun close() = roomDB.close()

    /** The app's database refuses work on the main thread, as the app's storages run it on I/O threads. */
    private fun <T> offMain(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /**
     * Only the id and the title ("Expo 1", "Expo 2") vary; every other column is fixed, so the
     * event tests depend on ids alone.
     */
    private fun event(id: Int) = EventDB(id, "Expo $id", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
        null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")

    /**
     * The name argument fills the field that getSpeakerComponentIds filters on, and order sets the
     * display order that the queries sort by.
     */
    private fun component(id: Int, eventId: Int, name: String, order: Int) =
        ComponentDB(id, eventId, "C$id", name, order, false, true, "u$id", ComponentIconDb(1, "icon"), "{}")

    /** The database the app opens has the schema of version 94, and validation notices a table that differs from it. */
    @Test
    fun schemaOfVersion94PassesValidationAndAWrongTableFails() = offMain {
        // Opening the writable database is what makes Room create the schema.
        val db = roomDB.openHelper.writableDatabase
        assertEquals(94, db.version)
        // The validator compares the database against the schema generated in RoomDB_Impl, so it
        // needs that concrete class.
        val validator = DatabaseSchemaValidator(roomDB as RoomDB_Impl)
        assertTrue(validator.onValidateSchema(db).isValid)

        db.execSQL("DROP TABLE `event_days`")
        // Recreates event_days with a single column, so its columns no longer match the expected
        // schema.
        db.execSQL("CREATE TABLE `event_days` (`event_day_id` INTEGER NOT NULL, PRIMARY KEY(`event_day_id`))")
        val result = validator.onValidateSchema(db)
        assertFalse(result.isValid)
        // The mismatch text is also passed as the assertion message, so a failure prints what the
        // validator expected and what it found.
        assertTrue(result.expectedFoundMsg, result.expectedFoundMsg!!.startsWith("event_days"))
    }

    /** A stored database of a version with no migration path is rebuilt at 94, and only the first-launch flag of the preferences survives. */
    @Test
    fun databaseWithoutMigrationPathIsRebuiltAndPreferencesCleared() {
        val app = RuntimeEnvironment.getApplication()
        // Seeds the preferences file that is read back at the end: the first-launch flag, which
        // should survive, and a token, which should be cleared.
        app.getSharedPreferences("", 0).edit().putBoolean("_preferences_is_first_launch", false).putString("token", "t").commit()
        // Writes a file under the app's database name at version 93 with a single events table,
        // which is a version the database cannot migrate from.
        app.openOrCreateDatabase(AppComponent.DATABASE_NAME, 0, null).apply {
            execSQL("CREATE TABLE events (event_id INTEGER PRIMARY KEY)")
            version = 93
            close()
        }

        // The first open of the old file at version 94 is what triggers the rebuild, so the
        // version is checked and validation runs in the same worker call.
        val validation = offMain {
            val db = roomDB.openHelper.writableDatabase
            assertEquals(94, db.version)
            DatabaseSchemaValidator(roomDB as RoomDB_Impl).onValidateSchema(db)
        }
        // Passing validation means the rebuilt file carries the whole version-94 schema and not
        // the single old events table.
        assertTrue(validation.expectedFoundMsg, validation.isValid)
        // The token key is gone and only the first-launch flag is left.
        assertEquals(setOf("_preferences_is_first_launch"), app.getSharedPreferences("", 0).all.keys)
    }

    /** Events and components are stored and read back by their event id, in display order. */
    @Test
    fun eventAndComponentDaosStoreAndQueryByEvent() {
        offMain {
            roomDB.eventDao().insertNewEntities(listOf(event(1), event(2)))
            // Event 1 gets speaker components 10 (order 2) and 11 (order 1) and an agenda
            // component 12 (order 0); event 2 gets speaker component 13.
            roomDB.componentDao().insertNewEntities(listOf(component(10, 1, "SpeakerComponent", 2),
                component(11, 1, "SpeakerComponent", 1), component(12, 1, "AgendaComponent", 0),
                component(13, 2, "SpeakerComponent", 0)))
        }

        // Gives [11, 10]: component 12 is left out by its name and 13 by its event, and the rest
        // are sorted by order, where 1 comes before 2.
        assertEquals(listOf(11, 10), offMain { roomDB.componentDao().getSpeakerComponentIds(1).blockingGet() })
        // observeEvent emits a stream, and blockingFirst takes only its first emission, which is
        // the stored state at that moment.
        val stored = offMain { roomDB.eventDao().observeEvent(2).blockingFirst() } as app.event.model.EventWithComponentsDb
        assertEquals("Expo 2", stored.event.title)
        // Only component 13 belongs to event 2.
        assertEquals(listOf(13), stored.components.map { (it as ComponentDB).id })
    }

    /** Saving a user that is already stored updates its row; the tag lists come back from their JSON columns. */
    @Test
    fun userDaoSavesOverAStoredUserAndReadsItById() {
        val vip = UserTagDB(2, "VIP", 1, 1, "#f00")
        val filter = PelraVanFilterTagDB(7, 3, "IT", 0, 0, "#00f", false, 1)
        val stored = offMain {
            roomDB.userDao().saveUser(UserDB("u1", "Ann", "Lee", "qr1", null, null, emptyList(), emptyList(), null))
            // Same id "u1" as the row before, now with a new first name, a job title and one tag
            // in each list.
            roomDB.userDao().saveUser(UserDB("u1", "Anna", "Lee", "qr1", "CTO", null, listOf(vip), listOf(filter), null))
            // A second user, so the read by id has another row to tell apart.
            roomDB.userDao().saveUser(UserDB("u2", "Bob", "Ray", "qr2", null, null, emptyList(), emptyList(), null))
            roomDB.userDao().getUserWithDetails("u1").blockingGet() as UserWithUserDetailsDB
        }
        assertEquals("Anna", stored.user.firstName)
        assertEquals(listOf(vip), stored.user.tags)
        assertEquals(listOf(filter), stored.user.pelraVanFilterTags)
    }
}
