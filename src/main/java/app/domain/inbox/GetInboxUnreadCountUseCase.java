/*
 * Streams the inbox's unread-thread count as an Observable wrapped by the ReactiveRequest base,
 * which is built with the Android main-thread scheduler, the facade's IO scheduler and 1, as
 * GetNotificationsUseCase is.
 */
package app.domain.inbox;

import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;

public final class GetInboxUnreadCountUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;
    public GetInboxUnreadCountUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 1);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulers");
        this.inboxRepository = inboxRepository;
    }

    /** The unread threads count, delivered on the main thread. */
    public final io.reactivex.Observable<Integer> observeUnreadCount() {
        // The cast narrows toObservable's result to Observable<Integer>; the count values
        // originate in the repository's stream.
        return (io.reactivex.Observable<Integer>) toObservable(this.inboxRepository.observeUnreadThreadsCount());
    }
}
