/*
 * Wraps the repository's resend call for one message in a Single through the ReactiveRequest base,
 * built with the main-thread scheduler and the facade's IO scheduler.
 */
package app.domain.inbox;

import domain.base.ReactiveRequest;
import io.reactivex.Single;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SendInboxMessageUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;
    public SendInboxMessageUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.inboxRepository = inboxRepository;
    }

    /** Sends the message to its thread; emits the message as the server keeps it. */
    @SuppressWarnings("unchecked")
    public final Single<InboxMessageDomainModel> resendInboxMessage(InboxMessageDeleteArgument message) {
        // The InboxMessageDeleteArgument is forwarded unchanged; the repository's result is typed
        // here as InboxMessageDomainModel through an unchecked conversion.
        return toSingle(inboxRepository.resendInboxMessage(message));
    }
}
