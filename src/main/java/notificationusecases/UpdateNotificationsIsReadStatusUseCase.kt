/*
 * invoke takes no arguments and wraps the repository's read-status update single in the base's
 * applySchedulers. The main thread and the facade's IO scheduler are supplied at construction.
 */
package notificationusecases

import app.scheduling.IoSchedulerProvider
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.NotificationsRepository
import domain.base.ReactiveRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** Marks every unread notification as read, on the server and in the database. */
class UpdateNotificationsIsReadStatusUseCase(
    private val repository: NotificationsRepository,
    schedulers: SchedulersFacade
) : ReactiveRequest(AndroidSchedulers.mainThread(), (schedulers as IoSchedulerProvider).ioScheduler, 1) {

    /**
     * Unchecked cast: only Single itself is checked at run time, not its element type.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Single<Any> = applySchedulers(repository.updateIsReadStatus() as Single<Any>)
}
