package usecase

import app.scheduling.IoSchedulerProvider
import com.quaderel.data.storage.users.UserStorage
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.UserRepository
import com.quaderel.domain.user.UserDomainModel
import domain.base.ReactiveRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import optional.BannerOptional

/** Observes the logged-in user stored on the device: the stored user, then each change to it, on the main thread. */
class ObserveLocalCurrentUserUseCase(private val userRepository: UserRepository, schedulersFacade: SchedulersFacade) :
    ReactiveRequest(AndroidSchedulers.mainThread(), (schedulersFacade as IoSchedulerProvider).ioScheduler, 2) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Observable<BannerOptional<UserDomainModel>> =
        scheduleObservable((userRepository as UserStorage).observeLocalCurrentUserWithDetails() as Observable<BannerOptional<UserDomainModel>>)
}
