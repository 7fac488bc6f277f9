/*
 * Wraps the repository's unavailability send in a Single built by ReactiveRequest, which gets the
 * main-thread scheduler and the facade's IO scheduler; construction throws ClassCastException
 * unless the facade implements IoSchedulerProvider.
 */
package unavailability

import app.scheduling.IoSchedulerProvider
import com.quaderel.data.storage.events.UnavailabilityStorageImpl
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.UnavailabilityRepository
import domain.base.ReactiveRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kn.UnavailabilityDomainBody

/**
 * Sends the user's unavailability for a whole event to the server and stores what it returns.
 */
class SendUnavailabilityUseCase(
    private val unavailabilityRepository: UnavailabilityRepository,
    schedulersFacade: SchedulersFacade
) : ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 2) {

    /**
     * The repository must be an UnavailabilityStorageImpl, or send throws ClassCastException
     * before any Single exists.
     */
    @Suppress("UNCHECKED_CAST")
    fun send(body: UnavailabilityDomainBody): Single<Boolean> =
        toSingle((unavailabilityRepository as UnavailabilityStorageImpl).sendUnavailability(body)) as Single<Boolean>
}
