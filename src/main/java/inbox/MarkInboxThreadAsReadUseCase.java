package inbox;

import domain.base.ReactiveRequest;
import io.reactivex.Single;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Marks a thread read, on the IO scheduler taken from the facade.
 */
public final class MarkInboxThreadAsReadUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;

    public MarkInboxThreadAsReadUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.inboxRepository = inboxRepository;
    }

    /** Marks the thread read up to its last stored message, in the database and on the server. */
    public final Single markInboxThreadAsRead(int threadId) {
        return toSingle(inboxRepository.markInboxThreadAsRead(threadId));
    }
}
