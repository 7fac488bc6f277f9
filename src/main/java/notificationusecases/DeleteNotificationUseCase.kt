/*
 * invoke takes a notification id, casts the repository's delete single to Single<Any> and hands it
 * to the base's applySchedulers. The facade must be an IoSchedulerProvider, or construction throws
 * ClassCastException.
 */
package notificationusecases

import app.scheduling.IoSchedulerProvider
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.NotificationsRepository
import domain.base.ReactiveRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** Deletes the notification on the server, then from the database. */
class DeleteNotificationUseCase(
    private val repository: NotificationsRepository,
    schedulers: SchedulersFacade
) : ReactiveRequest(AndroidSchedulers.mainThread(), (schedulers as IoSchedulerProvider).ioScheduler, 1) {

    /**
     * The cast checks only that the result is a Single; its element type is not checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(notificationId: Int): Single<Any> =
        applySchedulers(repository.deleteNotification(notificationId) as Single<Any>)
}
