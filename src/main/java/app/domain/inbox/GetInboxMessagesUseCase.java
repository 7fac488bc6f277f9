/*
 * Turns the repository's message-page query into a Single via the ReactiveRequest base, set up
 * with the main-thread scheduler and the facade's IO scheduler; the page cursor travels in a
 * GetInboxMessagesDomainBody.
 */
package app.domain.inbox;

import domain.base.ReactiveRequest;
import io.reactivex.Single;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GetInboxMessagesUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;
    public GetInboxMessagesUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulers");
        this.inboxRepository = inboxRepository;
    }

    /** Loads the page of the thread's messages older than the body's timestamp; emits the paging state. */
    @SuppressWarnings("unchecked")
    public final Single<InboxMessagesMetaDomainModel> getInboxMessages(GetInboxMessagesDomainBody body) {
        // The body goes to the repository unchanged; a null timestamp cursor in it is not
        // interpreted here.
        return toSingle(inboxRepository.getInboxMessages(body));
    }
}
