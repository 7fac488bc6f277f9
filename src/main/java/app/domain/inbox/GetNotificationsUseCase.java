package app.domain.inbox;

import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.NotificationsRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import support.Checks;
import threading.DefaultSchedulers;

/**
 * Use case over the notifications repository; like the unread count, it passes 1 as the last super
 * argument.
 */
public final class GetNotificationsUseCase extends ReactiveRequest {

    public final NotificationsRepository notificationsRepository;
    public GetNotificationsUseCase(NotificationsRepository notificationsRepository, SchedulersFacade schedulersFacade) {
        // The facade must also be an IoSchedulerProvider, otherwise this cast throws
        // ClassCastException.
        super(DefaultSchedulers.io(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 1);
        Checks.checkNotNullParameter(notificationsRepository, "_notificationsRepository");
        Checks.checkNotNullParameter(schedulersFacade, "schedulers");
        this.notificationsRepository = notificationsRepository;
    }
}
