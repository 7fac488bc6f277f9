/*
 * Serves notifications along two paths: a live unread-count Observable wrapped by toObservable,
 * and a one-shot page load wrapped by applySchedulers. Both read the injected
 * NotificationsRepository, and the ReactiveRequest base gets the main-thread and IO schedulers.
 */
package app.domain.inbox;

import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.NotificationsRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;

public final class GetNotificationsUseCase extends ReactiveRequest {

    public final NotificationsRepository notificationsRepository;
    public GetNotificationsUseCase(NotificationsRepository notificationsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 1);
        Intrinsics.checkNotNullParameter(notificationsRepository, "_notificationsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulers");
        this.notificationsRepository = notificationsRepository;
    }

    /** The unread notifications count, delivered on the main thread. */
    public final io.reactivex.Observable<Integer> observeUnreadCount() {
        // The cast narrows toObservable's result back to Observable<Integer>.
        return (io.reactivex.Observable<Integer>) toObservable(this.notificationsRepository.observeUnreadCount());
    }

    /** The page of notifications older than the params' timestamp, kept in the database. */
    public final io.reactivex.Single<notificationusecases.NotificationsPage> invoke(notificationusecases.GetNotificationsParams params) {
        // Only the timestamp of params reaches the repository, packed into a new
        // NotificationsPageRequest. A null params throws NullPointerException, and the result goes
        // through applySchedulers rather than toSingle as the inbox use cases do.
        return applySchedulers((io.reactivex.Single<notificationusecases.NotificationsPage>) this.notificationsRepository.loadNotificationsPage(new paging.NotificationsPageRequest(params.getTimestamp())));
    }
}
