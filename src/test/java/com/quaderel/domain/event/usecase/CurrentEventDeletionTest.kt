/*
 * Builds EventsStorageImpl over an in-memory Room database that runs on the calling thread, next
 * to an AppPreferences. SetAsCurrentEventUseCase stores the event with its agenda component and,
 * through SaveCurrentEventInfoUseCase, records event 12 in preferences. DeleteCurrentEventUseCase
 * is then run twice: the first call removes the event, and the second finds nothing left to
 * delete.
 */
package com.quaderel.domain.event.usecase

import android.app.Application
import androidx.room.Room
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.event.domain.InsertEventWithComponentsDomainBody
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.events.EventsStorageImpl
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import optional.BannerOptional
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Setting an event as current stores it; deleting the current event removes it and forgets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentEventDeletionTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
    private val events = EventsStorageImpl(db, db.componentDao(), db.eventDao(), db.eventDayDao(), db.userTagDao(), null)
    /**
     * These colors are passed to the event and written back over the stored copy before the two
     * are compared.
     */
    private val colors = EventColorsDomainModel("#112233", "#889199", "#09111A", "#FFFFFF", "#FAFAFA", "#000000", "#FFFFFF", "#112233")
    /**
     * Id 12 is the event id that the agenda component below refers to, and the id the asserts look
     * up.
     */
    private val event = EventDomainModel(
        12, "Expo", "Fair", 1000L, 2000L, "10-11 March", "2027-01-01", "Hall", true, true, null, null, null, 52.2, 21.0, "open", true, "QR",
        "Europe/Warsaw", "https://example.org", false, "fb", "tw", "in", "ig", "yt", colors
    )

    @After
    fun close() = db.close()

    @Test
    fun deletingTheCurrentEventRemovesItAndForgetsIt() {
        val agenda = ComponentDomainModel(6, 12, "u6", "AgendaComponent", 1, true, true, "Agenda", ComponentIconDomainModel(1, "icon"), "{}")
        SetAsCurrentEventUseCase(IoSchedulerProvider(), events, SaveCurrentEventInfoUseCase(IoSchedulerProvider(), preferences))
            .execute(InsertEventWithComponentsDomainBody(event, listOf(agenda))).blockingGet()
        assertEquals(12, preferences.getCurrentEventId())
        // The storage emits a BannerOptional, whose value is cast to the stored event and its
        // components.
        val stored = (events.getLocalEventWithComponents(EventIdDomainBody(12)).blockingGet() as BannerOptional<*>).value as EventWithComponentsDomainModel
        // Replacing the stored colors with these ones means only the event's other fields are
        // compared.
        assertEquals(event, stored.event.copy(colors = colors))
        assertEquals(listOf(agenda), stored.components)

        val delete = DeleteCurrentEventUseCase(IoSchedulerProvider(), preferences, events)
        assertEquals(true, delete.execute().blockingGet())
        assertFalse(preferences.hasCurrentEvent())
        // A raw SQL count of the events table confirms the row is gone, independently of the
        // storage's own reads.
        assertEquals(0, db.query("SELECT event_id FROM events", null).count)
        // With no current event left, a second delete reports false.
        assertEquals(false, delete.execute().blockingGet())
    }
}
