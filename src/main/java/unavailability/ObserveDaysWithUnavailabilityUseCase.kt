package unavailability

import app.event.domain.EventIdDomainBody
import app.scheduling.IoSchedulerProvider
import com.quaderel.data.storage.events.UnavailabilityStorageImpl
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.UnavailabilityRepository
import domain.base.ReactiveRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Observes the stored unavailability of an event, grouped by event day; a new list is emitted
 * whenever the stored unavailability changes.
 */
class ObserveDaysWithUnavailabilityUseCase(
    private val unavailabilityRepository: UnavailabilityRepository,
    schedulersFacade: SchedulersFacade
) : ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 2) {

    @Suppress("UNCHECKED_CAST")
    fun observe(body: EventIdDomainBody): Observable<List<DayUnavailability>> =
        toObservable(
            toSecondObservable((unavailabilityRepository as UnavailabilityStorageImpl).observeUnavailability(body))
        ) as Observable<List<DayUnavailability>>
}
