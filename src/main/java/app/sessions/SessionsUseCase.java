/*
 * Deletes a question from a session's discussion through the sessions repository's SessionsStorage
 * implementation and reports the outcome as a Single<Boolean> via the inherited toSingle.
 */
package app.sessions;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.agenda.SessionsStorage;
import app.session.requests.DeleteAgendaSessionQuestionDomainBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public final class SessionsUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public SessionsUseCase(final SchedulersFacade facade, final SessionsRepository _sessionsRepository) {
        // The facade comes first, unlike the booking use cases, and is cast to IoSchedulerProvider
        // inside super before its null check runs.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        this.sessionsRepository = _sessionsRepository;
    }

    /**
     * Deletes the user's own question from the session's discussion, on the server and locally.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(DeleteAgendaSessionQuestionDomainBody body) {
        // The field is typed SessionsRepository but the call needs SessionsStorage, so any other
        // implementation throws ClassCastException here, when execute runs, not at construction.
        return toSingle(((SessionsStorage) this.sessionsRepository).deleteAlreNorPost(body));
    }
}
