/*
 * Exposes a live list of one session's attachments. observeAttachmentsFromSession casts the
 * repository to SessionsStorage, asks it for the attachment stream of a session id and wraps that
 * stream with the inherited toSecondObservable and toObservable. The base request gets the
 * main-thread scheduler, the IO scheduler and the value 0.
 */
package sessions;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import java.util.List;

public final class SessionsInteractor extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public SessionsInteractor(
        SchedulersFacade schedulersFacade,
        SessionsRepository _sessionsRepository
    ) {

        super(
            AndroidSchedulers.mainThread(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            0
        );
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.sessionsRepository = _sessionsRepository;
    }


    /**
     * The session's attachments, again each time they change in the local store.
     */
    @SuppressWarnings("unchecked")
    public final ObservableObserveOn<List<AgendaSessionAttachmentDomainModel>> observeAttachmentsFromSession(int sessionId) {
        // Requires sessionsRepository to be a SessionsStorage; any other SessionsRepository throws
        // ClassCastException. The id is passed unchecked, so 0 or a negative id reaches the
        // storage as given.
        return toObservable(toSecondObservable(((SessionsStorage) this.sessionsRepository).observeAttachmentsFromSession(sessionId)));
    }
}
