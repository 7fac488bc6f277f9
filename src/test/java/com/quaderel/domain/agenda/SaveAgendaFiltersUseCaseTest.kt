/*
 * Saves agenda filters for two categories through SaveAgendaFiltersUseCase and reads each one back
 * from the same AppPreferences. The use case runs through IoSchedulerProvider, so the test pumps
 * the main looper until its observer gets a value or an error, then compares the stored states.
 */
package com.quaderel.domain.agenda

import agendafilters.AgendaFilterCategoryDomainModel
import agendafilters.AgendaFilterDomainModel
import android.app.Application
import android.os.Looper
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveAgendaFiltersUseCaseTest {

    /** Saved filters keep their checked state per category; a filter never saved counts as checked. */
    @Test
    fun savedFilterStatesAreReadBackPerCategory() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val observer = SaveAgendaFiltersUseCase(preferences, IoSchedulerProvider()).execute(listOf(
            AgendaFilterCategoryDomainModel(11111, listOf(AgendaFilterDomainModel("4", "Main hall", "#ff0000", false))),
            AgendaFilterCategoryDomainModel(22222, listOf(AgendaFilterDomainModel("4", "Track A", "#00ff00", true)))
        )).test()
        val deadline = System.currentTimeMillis() + 5000
        // The loop stops on a value, an error or the five-second deadline, whichever comes first.
        // Each pass idles the main looper so that any work posted to it can run.
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the loop ended on an error or on the deadline, the test fails here, before any stored
        // state is read.
        observer.assertValue(true)

        // Both categories hold a filter with id "4", with opposite checked states, so the first
        // two reads show that states are kept apart by category.
        assertEquals(listOf(false, true, true), listOf(
            preferences.getAgendaFilterState(11111, "4"), preferences.getAgendaFilterState(22222, "4"), preferences.getAgendaFilterState(11111, "9")))
    }
}
