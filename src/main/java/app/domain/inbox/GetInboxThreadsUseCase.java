/*
 * Fetches a page of inbox threads, described by a GetInboxThreadsDomainBody, as a Single via the
 * ReactiveRequest base configured with the main-thread and IO schedulers.
 */
package app.domain.inbox;

import domain.base.ReactiveRequest;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GetInboxThreadsUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;
    public GetInboxThreadsUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulers");
        this.inboxRepository = inboxRepository;
    }
    
    public final io.reactivex.Single getThreads(GetInboxThreadsDomainBody domainBody) {
        // Casts the repository to InboxStorage, so any other InboxRepository throws
        // ClassCastException when this is called; the raw Single gives callers no element type.
        return toSingle(((InboxStorage) this.inboxRepository).getInboxThreads(domainBody));
    }
}
