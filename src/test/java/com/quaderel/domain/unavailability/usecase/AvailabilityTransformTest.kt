/*
 * Turns one busy slot into the free parts of the day with
 * TransformUnavailabilityToAvailabilityUseCase, then turns those parts back with
 * TransformAvailabilityToUnavailabilityUseCase. Both sides are compared as epoch millisecond
 * bounds in the Europe/Warsaw zone. The main-thread scheduler is swapped for the trampoline for
 * each test and reset afterwards.
 */
package com.quaderel.domain.unavailability.usecase

import android.app.Application
import app.agenda2.CalendarDay
import app.scheduling.IoSchedulerProvider
import availability.AvailabilityRequest
import availability.UnavailabilityModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unavailability.Sponsor
import unavailability.UnavailabilityItem

/** A day's availability is what its unavailability leaves free, in the event's time zone, and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailabilityTransformTest {
    init {
        // The trampoline runs work meant for the Android main thread on the calling thread, so
        // blockingGet does not wait on a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxAndroidPlugins.reset()

    @Test
    fun availabilityIsTheRestOfTheDay() {
        val day = CalendarDay(10, "2027-03-10")
        // Midnight at the start of 10 March 2027 in Warsaw, in epoch millis; no clock change falls
        // on that day, so it lasts 24 hours.
        val start = DateTime(2027, 3, 10, 0, 0, DateTimeZone.forID("Europe/Warsaw")).millis
        val hour = 3_600_000L
        // The busy slot runs from 10:00 to 12:00 local time.
        val busy = listOf(UnavailabilityItem(4, start + 10 * hour, start + 12 * hour))

        val free = TransformUnavailabilityToAvailabilityUseCase(IoSchedulerProvider())
            .execute(UnavailabilityModel(busy, day, "Europe/Warsaw")).blockingGet()
        // Worked through: the day runs from 0 to 24 hours and the busy slot from 10 to 12 hours.
        // That leaves start to start + 10 h and start + 12 h to start + 24 h as the free parts.
        assertEquals(listOf(Sponsor(day, start, start + 10 * hour), Sponsor(day, start + 12 * hour, start + 24 * hour)), free)

        @Suppress("UNCHECKED_CAST")
        val back = TransformAvailabilityToUnavailabilityUseCase(IoSchedulerProvider())
            .execute(AvailabilityRequest(free as List<Sponsor>, day, "Europe/Warsaw")).blockingGet() as List<UnavailabilityItem>
        // The round trip gives back the single 10:00 to 12:00 slot.
        assertEquals(listOf(start + 10 * hour to start + 12 * hour), back.map { it.fromTimestamp to it.toTimestamp })
    }
}
