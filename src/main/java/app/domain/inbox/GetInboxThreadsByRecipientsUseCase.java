/*
 * Looks up an inbox thread for a given list of recipient ids and returns it as a Single of
 * BannerOptional<InboxThreadDomainModel>, built through the ReactiveRequest base with the
 * main-thread and IO schedulers.
 */
package app.domain.inbox;

import domain.base.ReactiveRequest;
import com.quaderel.data.storage.inbox.InboxStorage;
import java.util.List;
import io.reactivex.Single;
import optional.BannerOptional;
import com.quaderel.domain.repository.InboxRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GetInboxThreadsByRecipientsUseCase extends ReactiveRequest {

    public final InboxRepository inboxRepository;
    public GetInboxThreadsByRecipientsUseCase(InboxRepository inboxRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.inboxRepository = inboxRepository;
    }
    
    @SuppressWarnings("unchecked")
    public final Single<BannerOptional<InboxThreadDomainModel>> findByRecipients(List<String> recipientsIds) {
        // A null recipient list throws here, before any cast or repository call.
        Intrinsics.checkNotNullParameter(recipientsIds, "recipientsIds");
        // The repository is cast to InboxStorage, so this only works when the injected
        // InboxRepository is that class; any other implementation throws ClassCastException on
        // call, not at construction.
        return toSingle(((InboxStorage) this.inboxRepository).getInboxThreadIfExists(recipientsIds));
    }
}
