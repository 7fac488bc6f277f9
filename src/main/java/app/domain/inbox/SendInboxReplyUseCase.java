/*
 * Wraps the repository's thread-creation call in a Single through the ReactiveRequest base, given
 * the main-thread and IO schedulers; the request is a CreateInboxThreadDomainBody of message and
 * recipients.
 */
package app.domain.inbox;

import domain.base.ReactiveRequest;
import io.reactivex.Single;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SendInboxReplyUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;
    public SendInboxReplyUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulers");
        this.inboxRepository = inboxRepository;
    }

    /** Creates a thread with its first message; emits the new thread's id. */
    @SuppressWarnings("unchecked")
    public final Single<Integer> createInboxThread(CreateInboxThreadDomainBody body) {
        // A null body is not checked here and is passed to the repository as is; the emitted value
        // is typed Integer through an unchecked conversion.
        return toSingle(inboxRepository.createInboxThread(body));
    }
}
