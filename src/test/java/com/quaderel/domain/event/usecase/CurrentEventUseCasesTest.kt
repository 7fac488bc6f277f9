/*
 * Runs GetCurrentEventUseCase over AppPreferences and a hand-written EventsRepository. That
 * repository always answers with the same event and records the id it was asked for. Without a
 * saved current event, the use case yields an empty optional and never asks the repository. After
 * SaveCurrentEventInfoUseCase saves the event, the use case reads it back through the repository,
 * and the event's colors and time zone are kept in preferences. Clearing the current event empties
 * the result again.
 */
package com.quaderel.domain.event.usecase

import android.app.Application
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.repository.EventsRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import optional.BannerOptional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The current event: which one is kept, and where reading it back takes it from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentEventUseCasesTest {

    private val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
    private val colors = EventColorsDomainModel("#112233", "#889199", "#09111A", "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF", "#112233")
    private val logo = AttachmentDomainModel(3, "http://127.0.0.1/logo.png", "", "", "image/png", 10, 10, 1.0)
    private val event = EventDomainModel(
        12, "Expo", "", 0L, 0L, "", "", "", false, false, logo, null, null, 0.0, 0.0, "open", false, "QR",
        "Europe/Warsaw", null, false, null, null, null, null, null, colors
    )

    /** The local store's answers; remembers which event it was asked for. */
    private val localEvents = object : EventsRepository {
        // Stays null until the first lookup, which lets the tests tell whether the repository was
        // consulted at all.
        var askedFor: Int? = null

        override fun getLocalEventWithComponents(body: EventIdDomainBody): Single<*> {
            askedFor = body.eventId
            // The identity Function leaves the optional unchanged, so every lookup yields this
            // same event instance.
            return SingleMap(Single.just(BannerOptional(EventWithComponentsDomainModel(event, ArrayList<Any>()))), Function<Any, Any> { it })
        }

        // Any call to the members this test doesn't expect throws and fails the test.
        override fun getLocalPelraVanComponents(eventId: Int): Single<*> = throw UnsupportedOperationException()

        override fun observeMyEvents(): io.reactivex.Observable<*> = throw UnsupportedOperationException()
    }

    /**
     * Each call builds a new use case and blocks for its result.
     */
    private fun current() =
        GetCurrentEventUseCase(IoSchedulerProvider(), preferences, localEvents).execute().blockingGet() as BannerOptional<*>

    @Test
    fun withoutACurrentEventNothingIsRead() {
        assertNull(current().value)
        assertNull(localEvents.askedFor)
    }

    @Test
    fun theSavedEventIsReadBackFromTheLocalStore() {
        assertEquals(true, SaveCurrentEventInfoUseCase(IoSchedulerProvider(), preferences).execute(event).blockingGet())

        // assertSame shows the very instance the repository returned, not a copy made from
        // preferences.
        assertSame(event, current().value)
        // The repository was asked for 12, the id of the saved event.
        assertEquals(12, localEvents.askedFor)
        assertEquals(colors, preferences.getCurrentEventColors())
        assertEquals("Europe/Warsaw", preferences.getCurrentEventTimezone())

        preferences.clearCurrentEvent()
        assertFalse(preferences.hasCurrentEvent())
        // After clearing, the result is empty again.
        assertNull(current().value)
    }
}
