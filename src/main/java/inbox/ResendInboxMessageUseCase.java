package inbox;

import app.domain.inbox.InboxMessageDeleteArgument;
import app.domain.inbox.InboxMessageDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Sends a message that failed again, on the IO scheduler taken from the facade.
 */
public final class ResendInboxMessageUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;

    public ResendInboxMessageUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.inboxRepository = inboxRepository;
    }

    /** Sends the message again; emits the message as the server keeps it. */
    @SuppressWarnings("unchecked")
    public final Single<InboxMessageDomainModel> resendInboxMessage(InboxMessageDeleteArgument message) {
        return toSingle(inboxRepository.resendInboxMessage(message));
    }
}
