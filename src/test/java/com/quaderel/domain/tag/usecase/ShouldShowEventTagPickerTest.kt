/*
 * ShouldShowEventTagPickerUseCase is built from GetCurrentEventUseCase, AppPreferences and
 * GetLocalCurrentUserUseCase. GetCurrentEventUseCase reads from preferences and from a repository
 * that always returns event 12. GetLocalCurrentUserUseCase reads from a UserStorage over an
 * in-memory Room database that runs on the calling thread. The test saves event 12 as current and
 * asks once with no user. It then saves user u1 and marks that user as logged in. It asks twice,
 * drops event 12's shown flag and asks again.
 */
package com.quaderel.domain.tag.usecase

import optional.BannerOptional
import android.app.Application
import androidx.room.Room
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.storage.users.UserStorage
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase
import com.quaderel.domain.repository.EventsRepository
import event.tags.domain.ShouldShowEventTagPickerDomainBody
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import user.GetLocalCurrentUserUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShouldShowEventTagPickerTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
    private val colors = EventColorsDomainModel("#112233", "#889199", "#09111A", "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF", "#112233")
    private val event = EventDomainModel(
        12, "Expo", "", 0L, 0L, "", "", "", false, true, null, null, null, 0.0, 0.0, "open", false, "QR",
        "Europe/Warsaw", null, false, null, null, null, null, null, colors
    )
    /**
     * Answers every id with the same event; the other members throw if called.
     */
    private val localEvents = object : EventsRepository {
        override fun getLocalEventWithComponents(body: EventIdDomainBody): Single<*> =
            SingleMap(Single.just(BannerOptional(EventWithComponentsDomainModel(event, ArrayList<Any>()))), Function<Any, Any> { it })

        override fun getLocalPelraVanComponents(eventId: Int): Single<*> = throw UnsupportedOperationException()

        override fun observeMyEvents(): io.reactivex.Observable<*> = throw UnsupportedOperationException()
    }

    @After
    fun close() = db.close()

    /** The tag picker of an event with user tags shows once to a logged-in user, and again once its flag is dropped. */
    @Test
    fun thePickerShowsOncePerEventToALoggedInUser() {
        // The event is saved as current before the use case is built and asked.
        SaveCurrentEventInfoUseCase(IoSchedulerProvider(), preferences).execute(event).blockingGet()
        val users = UserStorage(db.userDao(), db.friendDao(), null, preferences, db.userSpecificFieldsDao())
        val useCase = ShouldShowEventTagPickerUseCase(GetCurrentEventUseCase(IoSchedulerProvider(), preferences, localEvents), preferences,
            GetLocalCurrentUserUseCase(users, IoSchedulerProvider()), IoSchedulerProvider())
        // A local helper that blocks for one answer about event 12.
        fun shows() = useCase.shouldShow(ShouldShowEventTagPickerDomainBody(12)).blockingGet()

        // No user is logged in yet, so the picker is not shown.
        assertEquals(false, shows())
        // The user row and the logged-in id are both set before the next ask.
        db.userDao().saveUser(UserDB("u1", "Ann", "Lee", "qr1", null, null, emptyList(), emptyList(), null))
        preferences.setCurrentLoggedInUserId("u1")
        // The first ask gives true; the second gives false, because event 12's flag is now set,
        // the one clearEventTagPickerShown drops.
        assertEquals(listOf(true, false), listOf(shows(), shows()))
        preferences.clearEventTagPickerShown(12)
        // With the flag dropped, the picker shows once more.
        assertEquals(true, shows())
    }
}
